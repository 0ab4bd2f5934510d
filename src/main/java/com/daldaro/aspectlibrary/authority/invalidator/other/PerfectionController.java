/*
 * A controller that holds a single PerfectionInvalidator, which the subclass creates through
 * perfectionInvalidator() during assemblyInvalidator and which then serves as this controller's
 * first invalidator. updateController points that invalidator at target and links it to the next
 * controller's first invalidator, or clears the link, so chains across controllers are joined
 * invalidator to invalidator. checkLegality does nothing here.
 */
package com.daldaro.aspectlibrary.authority.invalidator.other;

import com.daldaro.aspectlibrary.authority.invalidator.Controller;
import com.daldaro.aspectlibrary.authority.invalidator.Invalidator;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

/**
 * 用户资料完善度校验控制器(会且仅执行完善校验器)
 */
@SuppressWarnings({"WeakerAccess"})
public abstract class PerfectionController extends Controller<PerfectionInvalidator> {

    private PerfectionInvalidator perfectionInvalidator;
    
    public PerfectionController() {
        super();
    }

    public PerfectionController(AuthorityCheckResultCallback<PerfectionInvalidator> callback) {
        super(callback);
    }

    @Override
    protected void checkLegality() {
        //ignore
    }

    @Override
    protected void assemblyInvalidator() {
        // This must run before getFirstInvalidator, isValid or updateController, because those
        // read the field, which stays null until then.
        perfectionInvalidator = ObjectsCompat.requireNonNull(perfectionInvalidator(), "you might forget to override method - perfectionInvalidator()");
    }

    @Override
    public Invalidator getFirstInvalidator() {
        return perfectionInvalidator;
    }

    protected abstract PerfectionInvalidator perfectionInvalidator();

    @Override
    protected boolean isValid() {
        return perfectionInvalidator.isValid();
    }

    /**
     * 让{@link #perfectionInvalidator} 引用 target, 并接上下一个控制器的首个校验器
     */
    @Override
    public void updateController() {
        perfectionInvalidator.setTarget(target);
        if (nextController != null) { //下一个控制器不空证明设置过
            perfectionInvalidator.setNextInvalidator(nextController.getFirstInvalidator());
        } else {
            // Set to null explicitly so that a link left by an earlier update does not remain.
            perfectionInvalidator.setNextInvalidator(null);
        }
    }
}
