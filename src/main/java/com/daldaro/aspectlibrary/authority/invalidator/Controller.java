package com.daldaro.aspectlibrary.authority.invalidator;

import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.interact.InteractInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 鉴权处理控制器
 */
public abstract class Controller<I extends Invalidator> {

    /**
     * The code a controller reports for the chain: 1 takes part, 0 is skipped.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClazzLevel {
    }

    /**
     * Next controller in the chain; LevelController.updateController links its last invalidator to
     * this controller's first invalidator.
     */
    protected Controller nextController;
    protected AuthorityCheckResultCallback<I> callback;
    protected InteractInterface target;

    /**
     * Subclass assembly runs from this super constructor, before subclass field initializers, so
     * assemblyInvalidator must not rely on subclass fields that are set by initializers.
     */
    public Controller() {
        assemblyInvalidator();
    }

    public Controller(AuthorityCheckResultCallback<I> callback) {
        // The callback is assigned only after assembly, so invalidators built during assembly must
        // read the callback field when they fire, not capture it at build time.
        assemblyInvalidator();
        this.callback = callback;
    }

    /**
     * 获取有效性标识，有效为1，否则为0
     */
    public int code() {
        return isValid() ? 1 : 0;
    }

    /**
     * 组装Invalidator
     */
    protected abstract void assemblyInvalidator();

    /**
     * 执行调用
     *
     * @param ops    操作对象
     * @param params 外部传参
     * @param auth   是否为被动鉴权
     */
    public void invoke(Operate ops, String params, boolean auth) {
        // checkLegality may throw IllegalStateException, and it does so before any invalidator
        // runs.
        checkLegality();
        Invalidator current = getFirstInvalidator();
        // When no invalidator is valid, the first one is null and invoke does nothing, so no
        // callback fires at all.
        if (current != null) {
            // The null receiver means each invalidator reports its own pass result.
            current.invalidatePreviously(ops, params, auth);
        }
    }

    /**
     * 获取第一个Invalidator
     */
    public abstract Invalidator getFirstInvalidator();

    /**
     * 设置授权结果响应回调
     */
    public void setAuthorityCheckResultCallback(AuthorityCheckResultCallback<I> callback) {
        this.callback = callback;
    }

    /**
     * 获取下节点控制器
     */
    public Controller getNextController() {
        return nextController;
    }

    /**
     * 设置下节点AuthorityController
     *
     * @param nextController 下节点AuthorityController
     */
    public void setNextController(Controller nextController) {
        this.nextController = nextController;
    }

    /**
     * 设置目标对象
     */
    public void setTarget(InteractInterface target) {
        this.target = target;
    }

    /**
     * 更新Controller
     */
    public abstract void updateController();

    /**
     * 判定Controller是否有效
     */
    protected abstract boolean isValid();

    /**
     * 检测有效性
     */
    protected abstract void checkLegality() throws IllegalStateException;

    /**
     * 鉴权结果响应回调
     */
    public interface AuthorityCheckResultCallback<I extends Invalidator> {
        /**
         * 通过响应
         *
         * @param invalidator 标签对象
         * @param ops         操作对象
         * @param params      外部传参
         * @param auth        是否为被动鉴权
         */
        public void authorize(final I invalidator, final Operate ops, final String params, boolean auth);

        /**
         * 拒绝响应
         *
         * @param invalidator    标签对象
         * @param tipsPermitCode 相关标识
         * @param tip            错误信息
         */
        public void reject(final I invalidator, final int tipsPermitCode, final AuthorityException tip);

        /**
         * 拒绝操作后的提示消息框回调
         *
         * @param invalidator 拦截者
         */
        public void onBeforeTip(final I invalidator);


        /**
         * 鉴权取消回调
         *
         * @param invalidator 拦截者
         */
        public void onCancelTip(final I invalidator);
    }
}
