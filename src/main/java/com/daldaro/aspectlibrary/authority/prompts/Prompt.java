/*
 * The public build stores the op id and method name before delegating to the subclass build, so
 * subclasses can read both there; opId stays Integer.MIN_VALUE until then.
 */
package com.daldaro.aspectlibrary.authority.prompts;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class Prompt {
    protected int opId = Integer.MIN_VALUE;
    protected String triggerMethodName = null;

    protected abstract void build(@NonNull Context context);

    public void build(@NonNull Context context, int opId,String triggerMethodName) {
        this.opId = opId;
        this.triggerMethodName = triggerMethodName;
        build(context);
    }

    public abstract void show();

    public abstract void dismiss();

}
