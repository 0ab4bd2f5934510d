/*
 * quit is the only action here and reports a cancel event; the nested callback base stubs out
 * onExecuteEvent, so implementers handle only cancellation.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 用户实名认证处于待审核状态时的提示
 */
public abstract class AbstractPendingReviewPrompt extends AdvancePrompt {

    public final void quit(){
        if (onPageEventCallback != null) onPageEventCallback.onCancelEvent(this);
    }


    public static abstract class OnPendingReviewPageEventCallback implements OnPageEventCallback{
        @Override
        public void onExecuteEvent(AdvancePrompt prompt) {}
    }

}
