/*
 * Turns join points from tracking aspects into event handling, and gates a click's original method
 * behind an authority or permission check. Subclasses implement the six abstract hooks. For clicks
 * they call proceedAuthorized, invokeAuthority or checkPermission, and each of these treats an
 * option of Integer.MIN_VALUE as "run the method directly". invokeAuthority works through an
 * AuthorityController subclass and checkPermission through PExecutor with a PermissionResult. On
 * denial both report to a target that implements InteractCallback and show a Toast.
 */
package com.daldaro.aspectlibrary.acquire;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.annotation.BrowseTrack;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.SlideTrack;
import com.daldaro.aspectlibrary.authority.AuthorityController;
import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.core.AuthorityUtil;
import com.daldaro.aspectlibrary.authority.exception.AuthorityException;
import com.daldaro.aspectlibrary.authority.interact.InteractCallback;
import com.daldaro.aspectlibrary.authority.interact.InteractInterface;
import com.daldaro.aspectlibrary.permission.PException;
import com.daldaro.aspectlibrary.permission.PExecutor;
import com.daldaro.aspectlibrary.permission.PermissionResult;
import com.daldaro.aspectlibrary.permission.PermissionSupplier;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public abstract class AbstractAcquire {

    /**
     * 浏览轨迹
     */
    public abstract void browse(JoinPoint joinPoint, BrowseTrack browseTrack);

    /**
     * 点击行为
     */
    public abstract void click(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable;

    /**
     * 页面跳转
     */
    public abstract void jump(JoinPoint joinPoint);

    /**
     * 关闭
     */
    public abstract void destroy(JoinPoint joinPoint);

    /**
     * 滑动
     */
    public abstract void slide(JoinPoint joinPoint, SlideTrack slideTrack);

    /**
     * 触摸
     */
    public abstract void touch(JoinPoint joinPoint) throws Throwable;

    /**
     * Runs a click with the annotation's values: straight on for Integer.MIN_VALUE, else through
     * the authority step, whose callbacks go to target (null for a static handler).
     */
    protected void proceedAuthorized(ProceedingJoinPoint joinPoint, int minValue, String mask, InteractInterface target) throws Throwable {
        // Integer.MIN_VALUE is the "no check" value: the intercepted method runs at once on the
        // calling thread, and its Throwable propagates to the caller.
        if (minValue == Integer.MIN_VALUE) {
            joinPoint.proceed();
        } else {
            // The intercepted method's simple name is passed on as the name for the controller's
            // invoke call.
            invokeAuthority(joinPoint, mask, minValue, joinPoint.getSignature().getName(), target);
        }
    }

    /**
     * 链接传参权限包装
     */
    @Deprecated
    protected void invokeAuthority(final ProceedingJoinPoint joinPoint, String tag, final int pt, String name, final InteractInterface target) throws Exception {
        // Settings.Util.init runs with this call's mask before the controller is built, so each
        // authorized click sets it again.
        Settings.Util.init(tag);

        // The anonymous controller captures joinPoint, pt and target, so every hook below refers
        // to the same click.
        new AuthorityController(target) {

            @Override
            protected void execute() {

                // A Throwable from the original method is printed and swallowed here, so it never
                // reaches the caller of invokeAuthority.
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }

            @Override
            protected void beforeTip() {

                // Callbacks fire only when target implements InteractCallback. A null target, or
                // one that only implements InteractInterface, gets no hook calls.
                if (null != target && target instanceof InteractCallback) {
                    final InteractCallback interactCallback = (InteractCallback) target;
                    interactCallback.onBeforeTip(pt);
                }

            }

            @Override
            protected void cancelTip() {

                if (null != target && target instanceof InteractCallback) {
                    final InteractCallback interactCallback = (InteractCallback) target;
                    interactCallback.onCancelTip(pt);
                    // Cancelling the tip also counts as an authorization failure, reported with a
                    // null exception, so onAuthorizationFailed handlers must accept null.
                    interactCallback.onAuthorizationFailed(null, pt);
                }

            }

            @Override
            protected void nonAuthorized(int code, AuthorityException e) {
                super.nonAuthorized(code, e);

                if (null != target && target instanceof InteractCallback) {
                    final InteractCallback interactCallback = (InteractCallback) target;
                    interactCallback.onAuthorizationFailed(e, pt);
                }

                // Code 400 always shows the fixed "暂无权限" toast. Any other code shows the exception
                // message, and only in debug builds.
                if (code == 400) {
                    Toast.makeText(AuthorityUtil.getContext(), "暂无权限", Toast.LENGTH_SHORT).show();
                } else {
                    if (AspectLibApp.isDebug()) {
                        //仅在debug下展示
                        Toast.makeText(AuthorityUtil.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

        }.invoke(pt, name, false);

    }


    /**
     * 基于权限上下文的权限校验
     * @param businessMsg 弹窗提示
     * @param authOption 权限管理参数
     */
    final void checkPermission(final ProceedingJoinPoint joinPoint, final String businessMsg, final int authOption, @Nullable final Object target){

        // The context comes from the target's interfaces. If the target implements both,
        // PermissionSupplier wins because it is checked second. A null or plain target leaves the
        // context null for PExecutor.
        Context context = null;
        if(target instanceof InteractInterface) context = ((InteractInterface) target).getAuthorityContext();
        if(target instanceof PermissionSupplier) context = ((PermissionSupplier) target).getPermissionContext();

        // Integer.MIN_VALUE skips PExecutor and runs the method directly in the else branch.
        if(authOption != Integer.MIN_VALUE){

            new PExecutor().run(context,authOption, businessMsg, new PermissionResult() {
                @Override
                public void permissionGranted() {
                    try {
                        // On grant the original method runs inside the callback, and any Throwable
                        // is printed rather than rethrown.
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void permissionDenied(PException e) {

                    if(null != target && target instanceof InteractCallback){
                        final InteractCallback interactCallback = (InteractCallback) target;
                        // The failure is reported with the same authOption that was checked, so
                        // the listener can tell which option was denied.
                        interactCallback.onAuthorizationFailed(e, authOption);
                    }

                    if(AspectLibApp.isDebug()){
                        Toast.makeText(AuthorityUtil.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }else{

            // Unlike proceedAuthorized, this direct path also swallows the method's Throwable.
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }

    }


}
