/*
 * Callback that receives the integer flag of the option picked in a dialog, or 0 when the dialog
 * is cancelled.
 */
package com.daldaro.ptbasicres.env;

public interface ShareDialogListener {
    void share(int flag);
}
