/*
 * Wraps a single role invalidator as one link of a controller chain. assemblyInvalidator obtains
 * it from the subclass hook and fails with a message if that hook returns null; the other methods
 * read the stored field, so assembly has to come first. updateController gives the invalidator
 * this controller's target and links it to the next controller's first invalidator, or to none at
 * the end of the chain.
 */
package com.daldaro.aspectlibrary.authority.invalidator.role;

import com.daldaro.aspectlibrary.authority.invalidator.Controller;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

public abstract class RoleController extends Controller<RoleInvalidator> {
    private RoleInvalidator roleInvalidator;

    protected abstract RoleInvalidator roleInvalidator();


    @Override
    protected void assemblyInvalidator() {
        this.roleInvalidator = ObjectsCompat.requireNonNull(roleInvalidator(),"you might forget to override method - roleInvalidator()");
    }


    @Override
    public Invalidator getFirstInvalidator() {
        return roleInvalidator;
    }


    /**
     * A role controller has no legality rule of its own, so this check is empty.
     */
    @Override
    protected void checkLegality() {
    }


    @Override
    protected boolean isValid() {
        return roleInvalidator.isValid();
    }


    @Override
    public void updateController() {
        // Run this again after nextController changes so the invalidator's next link follows the
        // current chain.
        roleInvalidator.setTarget(target);
        // 将控制链表传入验证器
        if (nextController != null)
            roleInvalidator.setNextInvalidator(nextController.getFirstInvalidator());
        else
            roleInvalidator.setNextInvalidator(null);
    }


    public RoleController() {
        super();
    }

    public RoleController(AuthorityCheckResultCallback<RoleInvalidator> callback) {
        super(callback);
    }
}
