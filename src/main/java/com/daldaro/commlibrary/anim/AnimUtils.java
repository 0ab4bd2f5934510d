/*
 * Static helpers that animate Android views. Two methods each run five property animators together
 * in one AnimatorSet: one moves four tab views apart and turns an icon to 45 degrees, and the
 * other brings the four views and the icon back to 0. A third method spins a single view with a
 * view animation. Each property animation starts from the view's current translationX or rotation,
 * so a call made mid-way, or after the other method, continues from where the views are rather
 * than jumping.
 */
package com.daldaro.commlibrary.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

@SuppressWarnings("unused")
public class AnimUtils {
    /**
     * @param itemClickView 触发事件的View
     * @param visualAngle   事件触发后转动的图标
     * @param tabView1      底部菜单1
     * @param tabView2      底部菜单2
     * @param tabView3      底部菜单3
     * @param tabView4      底部菜单4
     * @param duration      动画时长
     */
    public static void recoveryTabTranslationX(View itemClickView, View visualAngle, View tabView1, View tabView2, View tabView3, View tabView4, long duration) {
        // Start values are read from the views so the return animation begins at whatever offset
        // and angle they have now, including one left mid-way by an earlier call.
        float tabX1 = tabView1.getTranslationX();
        float tabX2 = tabView2.getTranslationX();
        float tabX3 = tabView3.getTranslationX();
        float tabX4 = tabView4.getTranslationX();
        float degreeEnd = visualAngle.getRotation();
        AnimatorSet animSet = new AnimatorSet();// 组合动画
        ObjectAnimator animRight1 = ObjectAnimator.ofFloat(tabView1, "translationX", tabX1, 0);
        ObjectAnimator animRight2 = ObjectAnimator.ofFloat(tabView2, "translationX", tabX2, 0);
        ObjectAnimator animRight3 = ObjectAnimator.ofFloat(tabView3, "translationX", tabX3, 0);
        ObjectAnimator animRight4 = ObjectAnimator.ofFloat(tabView4, "translationX", tabX4, 0);
        ObjectAnimator animLeft = ObjectAnimator.ofFloat(visualAngle, "rotation", degreeEnd, 0);
        // The play(...).with(...) chain makes all five animators start at once, and setDuration on
        // the set gives each of them the same length.
        animSet.play(animRight1).with(animRight2).with(animRight3).with(animRight4).with(animLeft);
        animSet.setDuration(duration);
        animSet.start();
    }

    public static void rotateAnima(View view, float toDegrees, long delay, boolean fillAfter) {
        // The pivot at 0.5 of the view's own width and height makes it spin about its centre, and
        // the angle always starts from 0, not from the view's current rotation. As a view
        // animation it changes only how the view is drawn, not its rotation property, and the
        // delay argument is used as the duration.
        RotateAnimation anim = new RotateAnimation(0, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setFillAfter(fillAfter);// 如果为true，控件的属性保留为动画执行之后的属性。
        anim.setDuration(delay);// 动画的持续时间
        view.startAnimation(anim);// 启动动画
    }

    /**
     * @param itemClickView  触发事件的View
     * @param visualAngle    事件触发后转动的图标
     * @param tabView1       侧方1
     * @param tabView2       侧方2
     * @param tabView3       底部1
     * @param tabView4       底部2
     * @param duration 动画时长
     */

    public static void tabTranslationX(View itemClickView, View visualAngle, View tabView1, View tabView2, View tabView3, View tabView4, long duration) {
        // The width is an int, so -itemClickViewW / 2 uses integer division: a 101-pixel view
        // gives -50.
        int itemClickViewW = itemClickView.getWidth();
        float tabX1 = tabView1.getTranslationX();
        float tabX2 = tabView2.getTranslationX();
        float tabX3 = tabView3.getTranslationX();
        float tabX4 = tabView4.getTranslationX();
        float degreeStart = visualAngle.getRotation();
        float degreeEnd = 45;
        AnimatorSet animSet = new AnimatorSet();// 组合动画
        // The first two views go to a fixed offset of minus half the width, while views 3 and 4
        // move right by half the width from their current offset, so calling this again shifts
        // only those two further.
        ObjectAnimator aninLeft = ObjectAnimator.ofFloat(tabView1, "translationX", tabX1, -itemClickViewW / 2);
        ObjectAnimator animRight1 = ObjectAnimator.ofFloat(tabView2, "translationX", tabX2, -itemClickViewW / 2);
        ObjectAnimator animRight2 = ObjectAnimator.ofFloat(tabView3, "translationX", tabX3, tabX3 + itemClickViewW / 2);
        ObjectAnimator animRight3 = ObjectAnimator.ofFloat(tabView4, "translationX", tabX4, tabX4 + itemClickViewW / 2);
        // The icon turns from its current angle to a fixed 45 degrees.
        ObjectAnimator animLeft = ObjectAnimator.ofFloat(visualAngle, "rotation", degreeStart, degreeEnd);
        animSet.play(aninLeft).with(animRight1).with(animRight2).with(animRight3).with(animLeft);
        animSet.setDuration(duration);
        animSet.start();
    }
}
