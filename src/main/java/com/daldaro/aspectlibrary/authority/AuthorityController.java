/*
 * Runs a subclass's guarded action only after the current user passes up to three checks chained
 * in a fixed order: level, then role, then profile perfection. invoke looks up the Operate for an
 * authority id. When that operate lists roles and the current role is not among them, invoke
 * either rejects an online non-doctor user or builds the chain, passes the interaction target to
 * all three controllers and starts the first link. Each controller reports back through its
 * callback, which hands on to the next link, runs execute, or calls nonAuthorized. The three
 * controller fields are created once per instance and relinked on every chained invoke, so links
 * from an earlier call are overwritten.
 */
package com.daldaro.aspectlibrary.authority;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.AuthorityCode;
import com.daldaro.aspectlibrary.authority.cfg.Config;
import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.cfg.roles.RoleUtils;
import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.core.AuthorityUtil;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.entity.OperateCollection;
import com.daldaro.aspectlibrary.authority.entity.RoleSet;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.interact.InteractInterface;
import com.daldaro.aspectlibrary.authority.invalidator.Controller;
import com.daldaro.aspectlibrary.authority.invalidator.level.DefaultLevelController;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelController;
import com.daldaro.aspectlibrary.authority.invalidator.level.LevelInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.level.visitor.VisitorInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.other.DefaultPerfectionController;
import com.daldaro.aspectlibrary.authority.invalidator.other.PerfectionController;
import com.daldaro.aspectlibrary.authority.invalidator.other.PerfectionInvalidator;
import com.daldaro.aspectlibrary.authority.invalidator.role.DefaultRoleController;
import com.daldaro.aspectlibrary.authority.invalidator.role.RoleController;
import com.daldaro.aspectlibrary.authority.invalidator.role.RoleInvalidator;
import com.daldaro.aspectlibrary.util.SiteUtil;
import com.daldaro.commlibrary.CollectionUtils;

import java.util.Locale;

public abstract class AuthorityController {

    private static final String TAG = "AuthorityController";

    /**
     * Interaction target handed to every controller before a chain starts; it stays null when the
     * no-argument constructor is used.
     */
    private InteractInterface target;
    /**
     * Level check callback. A pass from a VisitorInvalidator calls execute() straight away,
     * bypassing the async gate. Any other pass goes to the next link if it is a role or perfection
     * controller, or through execute(async) when this link is last.
     */
    private LevelController levelController = new DefaultLevelController(new Controller.AuthorityCheckResultCallback<LevelInvalidator>() {
        @Override
        public void authorize(LevelInvalidator target, Operate operate, String tag, boolean async) {
            if (target instanceof VisitorInvalidator) {
                execute();
            } else {
                Controller nextController = levelController.getNextController();
                if (nextController instanceof RoleController) {
                    nextController.invoke(operate, tag, async);
                } else if (nextController instanceof PerfectionController) {
                    nextController.invoke(operate, tag, async);
                } else if (nextController == null) {
                    execute(async);
                }
            }
        }

        @Override
        public void onBeforeTip(LevelInvalidator target) {
            beforeTip();
        }

        @Override
        public void onCancelTip(LevelInvalidator target) {
            cancelTip();
        }

        @Override
        public void reject(LevelInvalidator target, @AuthorityCode.Code int code, AuthorityException e) {
            nonAuthorized(code, e);
            // Role mismatch (code 400) is the only level rejection that also shows the
            // Config.TIP_ROLE_AUTHORIZATION_FAILURE toast, and it does so after nonAuthorized has
            // run.
            if (e != null && e.getCode() == AuthorityCode.AUTHORIZATION_ROLE_MISMATCH) {
                Toast.makeText(AuthorityUtil.getContext(), Config.TIP_ROLE_AUTHORIZATION_FAILURE, Toast.LENGTH_SHORT).show();
            }
        }
    });
    /**
     * Role check callback; a pass ends in execute(async) when no link follows it.
     */
    private RoleController roleController = new DefaultRoleController(new Controller.AuthorityCheckResultCallback<RoleInvalidator>() {
        @Override
        public void authorize(RoleInvalidator target, Operate operate, String tag, boolean async) {
            Controller nextController = roleController.getNextController();
            if (nextController instanceof PerfectionController) {
                execute(async);
            } else if (nextController == null) {
                execute(async);
            }
        }

        @Override
        public void onBeforeTip(RoleInvalidator target) {
            beforeTip();
        }

        @Override
        public void onCancelTip(RoleInvalidator target) {
            cancelTip();
        }

        @Override
        public void reject(RoleInvalidator target, int code, AuthorityException e) {
            nonAuthorized(code, e);
        }
    }) {
        // The role check is valid on every site matcher except matchTaldaNorPatientSite, which
        // returns false.
        @Override
        protected boolean isValid() {
            return SiteUtil.matchCurSite(new SiteUtil.Matcher<Boolean>() {
                @Override
                public Boolean matchAllinSite() {
                    return true;
                }

                @Override
                public Boolean matchTocSite() {
                    return true;
                }

                @Override
                public Boolean matchMedSite() {
                    return true;
                }

                @Override
                public Boolean matchYdSite() {
                    return true;
                }

                @Override
                public Boolean matchTaldaNorPatientSite() {
                    return false;
                }
            });
        }
    };
    /**
     * Perfection check callback; a pass runs execute(async) only when this controller is the last
     * link. assemblyControllers always arranges this by clearing its next whenever it is included.
     */
    private PerfectionController perfectionController = new DefaultPerfectionController(new Controller.AuthorityCheckResultCallback<PerfectionInvalidator>() {
        @Override
        public void authorize(PerfectionInvalidator target, Operate operate, String tag, boolean async) {
            if (perfectionController.getNextController() == null) {
                execute(async);
            }
        }

        @Override
        public void onBeforeTip(PerfectionInvalidator target) {
            beforeTip();
        }

        @Override
        public void onCancelTip(PerfectionInvalidator target) {
            cancelTip();
        }

        @Override
        public void reject(PerfectionInvalidator target, int code, AuthorityException e) {
            nonAuthorized(code, e);
        }
    }) {
        // The perfection check is valid only on the matchAllinSite branch; every other site
        // matcher returns false.
        @Override
        protected boolean isValid() {
            return SiteUtil.matchCurSite(new SiteUtil.Matcher<Boolean>() {
                @Override
                public Boolean matchAllinSite() {
                    return true;
                }

                @Override
                public Boolean matchTocSite() {
                    return false;
                }

                @Override
                public Boolean matchMedSite() {
                    return false;
                }

                @Override
                public Boolean matchYdSite() {
                    return false;
                }

                @Override
                public Boolean matchTaldaNorPatientSite() {
                    return false;
                }
            });
        }
    };

    /**
     * 执行具体业务操作
     */
    protected abstract void execute();


    /**
     * 认证失败回调
     * @param code 失败码
     * @param uae 失败原因
     */
    protected void nonAuthorized(@AuthorityCode.Code int code, AuthorityException uae) {
        String tip = "无权限执行 -- " + uae.getMessage();
    }

    public AuthorityController() {
    }

    /**
     * Accepts null, in which case null is what setTarget passes to the controllers.
     */
    public AuthorityController(@Nullable InteractInterface target) {
        this.target = target;
    }

    /**
     * 响应具体的授权请求
     *
     * @param authorityId
     * @param tag
     * @param async
     */
    public void invoke(int authorityId, String tag, boolean async) {
        // 进行事件分发
        Operate operate = OperateCollection.getAuthBean(authorityId);

        // An id with no registered Operate is not guarded: execute runs with no checks.
        if (operate != null) {
            RoleSet<Role> roles = operate.getRoles();
            // ============== 角色判断 ==============
            if (!CollectionUtils.isEmpty(roles) && !RoleUtils.containCurrentRole(roles)) {
                // ============== 仅针对角色(用户身份) ==============
                if (new AbstractUserControl().isOnline() && !RoleUtils.matchDoctorRole()) {
                    // An online user outside the doctor roles is rejected with code 400 before any
                    // controller is consulted. The message carries the current role's toString,
                    // and unlike the level callback's rejection, no toast is shown here.
                    nonAuthorized(AuthorityCode.AUTHORIZATION_ROLE_MISMATCH, new AuthorityException(AuthorityCode.AUTHORIZATION_ROLE_MISMATCH, String.format(Locale.CHINA, "只适用与医生相关角色,当前:%s", new AbstractUserControl().getRole().toString())));
                } else {
                    // ============== 组装处理器 ==============
                    Controller firstController = assemblyControllers();
                    // Runs after the chain is linked and before it starts, so all three
                    // controllers, including any left out of the chain, have had setTarget and
                    // updateController called before the first check.
                    updateControllers();
                    // ============== 开始处理事件 ==============
                    if (firstController != null) {
                        firstController.invoke(operate, tag, async);
                    } else {
                        // No controller reported code 1, so the action runs without checks.
                        execute();
                    }
                }
            } else {
                // When roles are empty or the current role is already listed, execute runs without
                // any controller.
                execute();
            }
        } else {
            execute();
        }
    }

    /**
     * 异步执行操作
     */
    private void execute(boolean async) {
        // Async passes run the action only when Settings.Current.isExecuteAfterPassive() is true;
        // otherwise nothing runs. Synchronous passes always run it.
        if (async) {
            // 满足异步执行策略
            if (Settings.Current.isExecuteAfterPassive()) {
                // 允许执行
                execute();
            }
        } else {
            execute();
        }
    }

    /**
     * 组装Controller，根据事件分发规则组装授权处理流程
     *
     * @return 起始处理器，全部无效时为 null
     */
    private Controller assemblyControllers() {

        // A code of 1 marks a controller as taking part, and any other value leaves it out. For
        // example, level 1, role 0, perfection 1 gives level -> perfection, with perfection's next
        // cleared.
        @Controller.ClazzLevel int levelCode = levelController.code();
        @Controller.ClazzLevel int roleCode = roleController.code();
        @Controller.ClazzLevel int perfectionCode = perfectionController.code();

        // 1选择启始事件分发器
        // 2判断各级分发器有效性，及流程流转
        Controller firstController = null;
        // The first included controller in the order level, role, perfection becomes the head.
        // Each branch sets the last link's next to null, so no link from an earlier invoke
        // survives.
        if (levelCode == 1) {
            // levelController 是有效的
            firstController = levelController;
            if (roleCode == 1) {
                // 组装流程为 levelController -> roleController
                firstController.setNextController(roleController);
                if (perfectionCode == 1) {
                    // 组装流程为 levelController -> roleController ->  perfectionController
                    // perfectionController 作为最后一级执行
                    roleController.setNextController(perfectionController);
                    perfectionController.setNextController(null);
                } else {
                    // 组装流程为 levelController -> roleController
                    roleController.setNextController(null);
                }

            } else {
                if (perfectionCode == 1) {
                    // 组装流程为 levelController -> perfectionController
                    firstController.setNextController(perfectionController);
                    perfectionController.setNextController(null);
                } else {
                    // 组装流程为 levelController 单独一级处理
                    firstController.setNextController(null);
                }
            }
        } else {
            if (roleCode == 1) {
                firstController = roleController;
                if (perfectionCode == 1) {
                    // 组装流程为 roleController -> perfectionController
                    firstController.setNextController(perfectionController);
                    perfectionController.setNextController(null);
                } else {
                    // 组装流程为 roleController 单独一级处理
                    firstController.setNextController(null);
                }
            } else {
                if (perfectionCode == 1) {
                    firstController = perfectionController;
                    // 只有单独 perfectionController 一级处理
                    firstController.setNextController(null);
                }
            }
        }
        // Null when none of the three codes is 1; invoke then calls execute() directly.
        return firstController;
    }

    /**
     * 更新每一级别事件分发处理器信息
     */
    private void updateControllers() {
        // All three targets are set before any updateController call.
        levelController.setTarget(target);
        roleController.setTarget(target);
        perfectionController.setTarget(target);
        levelController.updateController();
        roleController.updateController();
        perfectionController.updateController();
    }

    /**
     * Empty hooks that every controller's onBeforeTip and onCancelTip forward to; subclasses may
     * override them to react before a tip and when it is cancelled.
     */
    protected void beforeTip() {
    }

    protected void cancelTip() {
    }
}
