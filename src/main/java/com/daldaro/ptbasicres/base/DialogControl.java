/*
 * Declares wait-dialog operations that show a loading dialog with an optional message, resource id
 * and cancelable flag, and one that hides it.
 */
package com.daldaro.ptbasicres.base;

import android.app.Dialog;

public interface DialogControl {
    Dialog showWaitDialog();

    Dialog showWaitDialog(int resid);

    Dialog showWaitDialog(String message);

    Dialog showWaitDialog(String message, boolean cancelable, int resid);

    Dialog showWaitDialog(String message, int resid);

    void hideWaitDialog();
}
