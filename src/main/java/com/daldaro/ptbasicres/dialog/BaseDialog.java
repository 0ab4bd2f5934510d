/*
 * Runs each DialogFragment lifecycle step through a hook that a subclass fills in. onAttach keeps
 * the Context, and onCreate passes any arguments on. onCreateDialog builds a titleless Dialog with
 * the subclass's style and layout, then lets the subclass bind its views. onStart applies the
 * window animations and the window hook each time the fragment starts, so they are applied again
 * after every stop and start.
 */
package com.daldaro.ptbasicres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * DialogFragment whose subclasses give the layout, the dialog style (0 = the default one), the
 * window animations (0 = none) and bind their views in onInitContentView; arguments are handed to
 * onRetrieveArgumentsFromBundle when the fragment is created, window attributes are reset when it
 * starts.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Holds the Context from onAttach on, and is null before the fragment is attached.
     */
    protected Context mContext;

    protected abstract int getContentView();

    protected abstract int getDialogStyle();

    protected int getWindowAnimations() {
        return 0;
    }

    protected abstract void onInitContentView(@NonNull Dialog dialog);

    protected void onResetWindowAttributes(@NonNull Window window) {
    }

    protected void onRetrieveArgumentsFromBundle(@NonNull Bundle bundle) {
    }

    protected FragmentActivity requiredActivity() {
        return requireActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onRetrieveArgumentsFromBundle(getArguments());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getDialogStyle());
        // Window features must be requested before any content is added, so this call has to come
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getContentView());
        // Runs after setContentView, so a subclass can find the layout's views through the dialog.
        onInitContentView(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // When there is no dialog or no window, neither the animations nor onResetWindowAttributes
        // are applied.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // A value of 0 leaves the window's own animations as they are.
            if (getWindowAnimations() != 0) {
                window.setWindowAnimations(getWindowAnimations());
            }
            onResetWindowAttributes(window);
        }
    }
}
