/*
 * Links four level invalidators (visitor, customer, auth, v2 auth) into one chain ordered from
 * lowest to highest level, skipping any whose code() is 0. assemblyInvalidator runs from
 * Controller's constructor; it gets the invalidators from the subclass factories, wires the
 * nextInvalidator links and records the first and last valid nodes. Before each invoke,
 * checkLegality accepts only the patterns in legalSequence. updateController then gives the shared
 * target to all four and joins the last node to the next controller's first, so several
 * controllers form one continuous chain.
 */
package com.daldaro.aspectlibrary.authority.invalidator.level;

import com.daldaro.aspectlibrary.authority.invalidator.Controller;
import com.daldaro.aspectlibrary.authority.invalidator.level.auth.AuthInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.auth_v2.V2AuthInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.customer.CustomerInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.visitor.VisitorInvalidator;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.Arrays;

/**
 * 等级管理控制器
 */
public abstract class LevelController extends Controller<LevelInvalidator> {
    /**
     * These are the only accepted validity patterns, in the order visitor, customer, auth, v2: the
     * valid invalidators must form an unbroken run starting at visitor. So {1,1,0,0} passes, while
     * {0,1,1,1} or all zeros is rejected.
     */
    private static int[][] legalSequence = new int[][]{
            new int[]{1, 1, 1, 1},
            new int[]{1, 1, 1, 0},
            new int[]{1, 1, 0, 0},
            new int[]{1, 0, 0, 0}};

    /**
     * Assigned by assemblyInvalidator while the superclass constructor runs; because these fields
     * have no initializers, that assignment is not overwritten when this class's own construction
     * continues.
     */
    private VisitorInvalidator visitorInvalidator;
    private CustomerInvalidator customerInvalidator;
    private AuthInvalidator authInvalidator;
    private V2AuthInvalidator v2AuthInvalidator;

    /**
     * Ends of the valid sub-chain, both null when no invalidator is valid; updateController
     * attaches the next controller to lastInvalidator.
     */
    private LevelInvalidator lastInvalidator;
    private LevelInvalidator firstInvalidator;

    public LevelController() {
        super();
    }

    public LevelController(Controller.AuthorityCheckResultCallback<LevelInvalidator> callback) {
        super(callback);
    }

    /**
     * 获取游客等级标签
     */
    protected abstract VisitorInvalidator visitorInvalidator();

    /**
     * 获取租户等级标签
     */
    protected abstract CustomerInvalidator customerInvalidator();

    /**
     * 获取超级权限等级标签
     */
    protected abstract AuthInvalidator authInvalidator();

    /**
     * 获取V2超级权限等级标签
     */
    protected abstract V2AuthInvalidator v2AuthInvalidator();

    /**
     * Each factory result must be non-null; a null throws with the forgotten method's name in the
     * message, so a subclass that leaves an override returning null fails at construction.
     */
    @Override
    protected void assemblyInvalidator() {
        //1.获取游客层次标签
        visitorInvalidator = ObjectsCompat.requireNonNull(visitorInvalidator(), "you might forget to override method - visitorInvalidator()");

        //2.获取租户层次标签
        customerInvalidator = ObjectsCompat.requireNonNull(customerInvalidator(), "you might forget to override method - customerInvalidator()");

        //3.获取超级权限层次标签
        authInvalidator = ObjectsCompat.requireNonNull(authInvalidator(), "you might forget to override method - authInvalidator()");

        //4.获取V2超级权限标签
        v2AuthInvalidator = ObjectsCompat.requireNonNull(v2AuthInvalidator(), "you might forget to override method - v2AuthInvalidator()");

        // The codes are read once here, and the links built below stay as they are if validity
        // changes later, whereas checkLegality reads the codes again on every invoke.
        final int visitorCode = visitorInvalidator.code();
        final int customerCode = customerInvalidator.code();
        final int authCode = authInvalidator.code();
        final int auth2Code = v2AuthInvalidator.code();

        //上述Invalidator按等级由低到高排列，有效的依次串联

        if (visitorCode == 1) {
            // Each branch links the next valid invalidator in level order and gives the tail a
            // null link. LevelInvalidator.setNextInvalidator throws if a link points to a lower
            // level, so the four factories must return non-decreasing levels.
            if (customerCode == 1) {
                visitorInvalidator.setNextInvalidator(customerInvalidator);
                if (authCode == 1) {
                    customerInvalidator.setNextInvalidator(authInvalidator);
                    if (auth2Code == 1) {
                        authInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = v2AuthInvalidator;

                    } else {
                        // The tail gets a null link here; updateController may later point it at
                        // the next controller's first invalidator.
                        authInvalidator.setNextInvalidator(null);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = authInvalidator;
                    }
                } else {
                    if (auth2Code == 1) {
                        customerInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        customerInvalidator.setNextInvalidator(null);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = customerInvalidator;
                    }
                }
            } else {
                // With customer invalid, visitor links straight past it; for example codes
                // {1,0,1,0} give visitor -> auth, with auth as the last node.
                if (authCode == 1) {
                    visitorInvalidator.setNextInvalidator(authInvalidator);
                    if (auth2Code == 1) {
                        authInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        authInvalidator.setNextInvalidator(null);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = authInvalidator;
                    }
                } else {
                    if (auth2Code == 1) {
                        visitorInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = visitorInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        visitorInvalidator.setNextInvalidator(null);

                        // Only visitor is valid, so it is both ends of the chain.
                        lastInvalidator = firstInvalidator = visitorInvalidator;
                    }
                }
            }
        } else {
            // With visitor invalid, the chain starts at the lowest valid level; such patterns are
            // wired but later rejected by checkLegality, because every legal row starts with 1.
            if (customerCode == 1) {
                if (authCode == 1) {
                    customerInvalidator.setNextInvalidator(authInvalidator);
                    if (auth2Code == 1) {
                        authInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = customerInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        authInvalidator.setNextInvalidator(null);

                        firstInvalidator = customerInvalidator;
                        lastInvalidator = authInvalidator;
                    }
                } else {
                    if (auth2Code == 1) {
                        customerInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = customerInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        customerInvalidator.setNextInvalidator(null);

                        lastInvalidator = firstInvalidator = customerInvalidator;
                    }
                }
            } else {
                if (authCode == 1) {
                    if (auth2Code == 1) {
                        authInvalidator.setNextInvalidator(v2AuthInvalidator);

                        firstInvalidator = authInvalidator;
                        lastInvalidator = v2AuthInvalidator;
                    } else {
                        authInvalidator.setNextInvalidator(null);

                        lastInvalidator = firstInvalidator = authInvalidator;
                    }
                } else {
                    if (auth2Code == 1) {
                        // Only v2 is valid, so it is both ends, and its own next link is not
                        // touched here.
                        lastInvalidator = firstInvalidator = v2AuthInvalidator;//最高等级
                    } else {//其余不设置
                        // With no valid invalidator both ends are null, and getFirstInvalidator
                        // returns null.
                        firstInvalidator = lastInvalidator = null;
                    }
                }
            }
        }
    }

    @Override
    protected void checkLegality() throws IllegalStateException {
        final int visitorCode = visitorInvalidator.code();
        final int customerCode = customerInvalidator.code();
        final int authCode = authInvalidator.code();
        final int auth2Code = v2AuthInvalidator.code();
        // Builds the current pattern, for example {1,1,1,0}, and compares it with each legal row
        // in turn.
        int[] target = new int[]{visitorCode, customerCode, authCode, auth2Code};
        for (int i = 0; i < legalSequence.length; i++) {
            if (Arrays.equals(target, legalSequence[i])) {
                break;
            } else {
                // A match on any row exits through break; the exception is thrown only once the
                // last row also differs. For {1,0,1,1} rows 0 to 3 all differ, i reaches 3, and it
                // throws.
                if (i == legalSequence.length - 1) {
                    throw new IllegalStateException("非法的校验器无效-" + Arrays.toString(legalSequence[i]));
                }
            }
        }
    }

    @Override
    protected boolean isValid() {
        // The controller counts as valid if any one of its invalidators is; Controller.code()
        // reports this as 1 or 0.
        return visitorInvalidator.isValid() || customerInvalidator.isValid() || authInvalidator.isValid()
                || v2AuthInvalidator.isValid();
    }

    @Override
    public void updateController() {
        // All four receive the target, including invalid ones, so getContext can use it on each of
        // them.
        visitorInvalidator.setTarget(target);
        customerInvalidator.setTarget(target);
        authInvalidator.setTarget(target);
        v2AuthInvalidator.setTarget(target);
        // Joins this controller's chain to the next one, so setTarget and setNextController must
        // be called first. If the next first invalidator is a LevelInvalidator of lower level,
        // setNextInvalidator throws; if it is null, the tail gets a null link.
        if (lastInvalidator != null && nextController != null) {
            lastInvalidator.setNextInvalidator(nextController.getFirstInvalidator());
        }
    }

    @Override
    public LevelInvalidator getFirstInvalidator() {
        // May be null when no invalidator was valid at construction; Controller.invoke checks for
        // null before starting.
        return firstInvalidator;
    }
}
