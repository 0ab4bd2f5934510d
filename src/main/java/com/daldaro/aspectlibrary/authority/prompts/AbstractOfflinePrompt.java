/*
 * login sends an execute event and cancel sends a cancel event to the page event callback; both do
 * nothing when none is set.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 用户未登录时提示
 */
public abstract class AbstractOfflinePrompt extends AdvancePrompt {

    protected final void cancel(){
        if (onPageEventCallback != null) onPageEventCallback.onCancelEvent(this);
    }

    protected final void login(){
        if (onPageEventCallback != null) onPageEventCallback.onExecuteEvent(this);
    }

}
