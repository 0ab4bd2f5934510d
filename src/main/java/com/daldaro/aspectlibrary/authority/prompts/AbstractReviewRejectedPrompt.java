/*
 * reAuthenticate reports an execute event and cancel reports a cancel event through the page event
 * callback, doing nothing when none is set.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 用户实名认证被审核拒绝时提示
 */
public abstract class AbstractReviewRejectedPrompt extends AdvancePrompt {

    protected final void reAuthenticate(){
        if (onPageEventCallback != null) onPageEventCallback.onExecuteEvent(this);
    }

    protected final void cancel(){
        if (onPageEventCallback != null) onPageEventCallback.onCancelEvent(this);
    }

}
