/*
 * Watches the activity's content view for layout changes to report when the soft keyboard appears
 * or disappears, and offers helpers to show, hide and measure it. The constructor registers
 * globalLayoutListener. On each layout pass that listener calls isKeyboardShown and notifies the
 * KeyBordStateListener only when the result differs from the state stored in isKeyBoardShow.
 * removeGlobalListener must be called when the view goes away, so that the registered listener
 * stops holding the activity.
 */
package com.daldaro.extlib.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardManager {
	public interface KeyBordStateListener {
		/**  
		 * 键盘收起回调  
		 */
		public void hiddenKeyBoard();

		/**  
		 * 键盘弹出回调  
		 */
		public void showKeyBoard();

	}
	private Activity activity;
	private KeyBordStateListener keyBordStateListener;

	/**
	 * Last reported state, false at start. It only changes while a listener is set, so the first
	 * transition after setKeyBordStateListener is judged against this stored value.
	 */
	private boolean isKeyBoardShow;
	private static final String TAG = "KeyBoardManager";
	private View view;
	private View rootView;
	private View contentParent;

	public KeyBoardManager(Activity activity, View view) {
		this.view = view;
		this.rootView = view.getRootView();
		this.activity = activity;
		if (activity instanceof Activity) {
			contentParent = ((Activity) activity).findViewById(android.R.id.content);
			contentParent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
		}

	}

	/**
	 * Returns the height, in pixels, hidden below the visible window frame. For example, a 1920 px
	 * root whose visible frame ends at 1100 gives 820.
	 */
	public int getKeyboardHeight(Activity activity) {
		Rect r = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		return activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
	}

	/**  
	 * 隐藏软键盘  
	 */
	public void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// Hides the keyboard with flag 0 and then again with HIDE_NOT_ALWAYS. Both calls use
			// the window token of the view given to the constructor.
			boolean hidden = inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public boolean isKeyboardShown() {
		final Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		final DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
		// Treats the keyboard as shown when more than 100 dp of the root view's bottom lies
		// outside the visible frame. At density 3 that means more than 300 px.
		return rootView.getBottom() - r.bottom > 100 * metrics.density;
	}

	/**
	 * when your view is destory,you should invoke this method.
	 * or you will leak your activity.because the listener and its
	 * rootView also rootView)'s is in your activity, if you don't
	 * remove, when activity destoryed ,your'rootView is leaked.
	 * 
	 *
	 */
	public void removeGlobalListener() {
		// removeOnGlobalLayoutListener exists from API 16; older platforms only have the
		// deprecated removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT >= 16) {
			contentParent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		} else {
			contentParent.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
		}
	}

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {

			// Callbacks fire only on a change of state, so repeated layout passes with the
			// keyboard open produce a single showKeyBoard call.
			if (isKeyboardShown()) {// 为true说明键盘弹出  
				if (keyBordStateListener != null && true != isKeyBoardShow) {
					keyBordStateListener.showKeyBoard();
					isKeyBoardShow = true;
				}
			} else {
				if (keyBordStateListener != null && true == isKeyBoardShow) {
					keyBordStateListener.hiddenKeyBoard();
					isKeyBoardShow = false;
				}

			}

		}
	};

	/**  
	 * 设置软键盘状态监听器  
	 *   
	 * @param keyBoardStateListener  
	 */
	public void setKeyBordStateListener(KeyBordStateListener keyBoardStateListener) {
		this.keyBordStateListener = keyBoardStateListener;
	}

	public void showKeyboard(View focusView) {
		boolean keyboardShown = isKeyboardShown();

		// Requests the keyboard only when the 100 dp test says it is hidden. SHOW_FORCED keeps it
		// open until it is hidden explicitly.
		if (!keyboardShown) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
		}
	}
}
