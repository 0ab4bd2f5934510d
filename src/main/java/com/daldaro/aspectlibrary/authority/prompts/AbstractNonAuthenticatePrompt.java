/*
 * Maps two user actions onto the page event callback: authenticate reports an execute event and
 * cancel reports a cancel event, each ignored when no callback is set.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 用户未实名认证时提示
 */
public abstract class AbstractNonAuthenticatePrompt extends AdvancePrompt {

    protected final void authenticate(){
        if (onPageEventCallback != null) onPageEventCallback.onExecuteEvent(this);
    }

    protected final void cancel(){
        if (onPageEventCallback != null) onPageEventCallback.onCancelEvent(this);
    }


}
