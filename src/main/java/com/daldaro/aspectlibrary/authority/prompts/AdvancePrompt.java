/*
 * Adds an optional two-way event callback to Prompt: subclasses call onExecuteEvent for the
 * prompt's main action and onCancelEvent for dismissal, passing themselves so one callback can
 * serve several prompts. The field starts null and may be set back to null at any time.
 */
package com.daldaro.aspectlibrary.authority.prompts;

/**
 * 注意：创建子类Prompt时，请将其作为独立的子类创建，避免多个子Prompt产生同一父Prompt，如：混乱示例：
 * -------------------
 * AbstractPendingReviewPrompt 是个抽象类，表示"实名认证待审核"的提示框。
 *      在项目A中，需要在提示框中显示"您的实名认证信息正在审核中"，故继承AbstractPendingReviewPrompt，创建了APendingReviewPrompt；
 *      在项目B中，需要在提示框中显示"您认证审核中"，故同样继承AbstractPendingReviewPrompt，创建了BPendingReviewPrompt;
 * -------------------
 */
public abstract class AdvancePrompt extends Prompt {
    protected OnPageEventCallback onPageEventCallback;

    public void setOnPageEventCallback(OnPageEventCallback onPageEventCallback) {
        this.onPageEventCallback = onPageEventCallback;
    }


    public interface OnPageEventCallback{
        void onExecuteEvent(AdvancePrompt prompt);
        void onCancelEvent(AdvancePrompt prompt);
    }

}
