/*
 * A hidden bar whose two button groups, returnLayout and selectLayout, slide apart when shown and
 * slide back when hidden. Construction inflates widget_view_send_btn into a child with the same
 * size as this view, keeps references to both groups and starts GONE. The slide distance is set
 * later by a posted task, so until that task runs it is 0 and show() moves nothing. show() moves
 * returnLayout left and selectLayout right by that distance over 250 ms, and hide() plays the
 * reverse movement.
 */
package com.bilibili.boxing_impl.videorecorder.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.videorecorder.util.ScreenUtils;

public class SendView extends RelativeLayout {
    private int translationDistance = 0;
    public LinearLayout returnLayout;
    public LinearLayout selectLayout;

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public SendView(Context context){
        super(context);
        initView(context);
    }

    public SendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        // Width comes from getOrientedWidth() and height from dpToPx(180); the same params are reused for the
        // inflated child so both share one size.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ScreenUtils.getInstance(context).getOrientedWidth(),
                ScreenUtils.getInstance(context).dpToPx(180));
        this.setLayoutParams(layoutParams);
        RelativeLayout sendViewLayout= (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_view_send_btn, null, false);
        sendViewLayout.setLayoutParams(layoutParams);
        returnLayout=(LinearLayout)sendViewLayout.findViewById(R.id.return_layout);
        selectLayout=(LinearLayout)sendViewLayout.findViewById(R.id.select_layout);
        this.addView(sendViewLayout);
        this.setVisibility(GONE);
        // The width check runs in a later message-queue pass rather than during construction;
        // until it runs, translationDistance keeps its initial 0.
        post(this::computeTranslationDistance);

    }
    /**
     * func:计算偏移量
     */
    private void computeTranslationDistance(){
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Displays up to 720 px wide get a 110 px slide and wider ones get 300 px. For example, a
        // 1080 px display ends with returnLayout at -300 and selectLayout at +300.
        int width = wm.getDefaultDisplay().getWidth();
        String logTxt="width = " + width;
        if (width<=720){
            translationDistance = 110;
        }else {
            translationDistance = 300;
        }

    }

    /**
     * func:展示sendView
     */
    public void show(){
        this.setVisibility(VISIBLE);
        AnimatorSet animatorSet=new AnimatorSet();
        // Both animators always start from 0, so calling show() twice without hide() snaps the
        // groups back to centre before sliding out again.
        animatorSet.playTogether(ObjectAnimator.ofFloat(returnLayout,"translationX",0,-translationDistance),ObjectAnimator.ofFloat(selectLayout,"translationX",0,translationDistance));
        animatorSet.setDuration(250).start();
    }

    /**
     * func:隐藏sendview,左右需要滑动回原点
     */
    public void hide(){
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(returnLayout,"translationX",-translationDistance,0),ObjectAnimator.ofFloat(selectLayout,"translationX",translationDistance,0));
        animatorSet.setDuration(250).start();
        // Visibility switches to GONE as soon as the animation starts, not when it ends.
        this.setVisibility(GONE);
    }



}
