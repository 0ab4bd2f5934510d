/*
 * toPerfectData reports an execute event and cancel reports a cancel event to the page event
 * callback, and each is skipped when no callback is set. Both are final, so subclasses decide only
 * how the prompt looks and when to call them.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 注意：创建子类Prompt时，请将其作为独立的子类创建，避免多个子Prompt产生同一父Prompt，如：混乱示例：
 * -------------------
 * AbstractPerfectDataPrompt 是个抽象类，表示"需要完善个人资料"的提示框。
 *      在项目A中，需要在提示框中显示"请填写完整个人资料"，故继承AbstractPerfectDataPrompt，创建了APerfectDataPrompt；
 *      在项目B中，需要在提示框中显示"请完善个人证件照片"，故同样继承AbstractPerfectDataPrompt，创建了BPerfectDataPrompt;
 * -------------------
 */
public abstract class AbstractPerfectDataPrompt extends AdvancePrompt {

    protected final void toPerfectData(){
        if (onPageEventCallback != null) onPageEventCallback.onExecuteEvent(this);
    }

    protected final void cancel(){
        if (onPageEventCallback != null) onPageEventCallback.onCancelEvent(this);
    }

}
