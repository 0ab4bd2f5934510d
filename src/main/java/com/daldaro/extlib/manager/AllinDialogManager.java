/*
 * Builds and shows alert dialogs and a waiting dialog for a given Context. Each show method
 * creates an AlertView and gives it two listeners: a click listener that maps the reported
 * position onto the AbstractDialogCallback hooks, and a dismiss listener that calls
 * onDialogDismiss. The method stores the AlertView in alertView and then shows it. Every show call
 * overwrites alertView, so dismissAlertView only reaches the most recently shown alert.
 * getWaitDialog is static and returns a Dialog that is not yet shown, so the caller must show and
 * dismiss it.
 */
package com.daldaro.extlib.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.extlib.R;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllinDialogManager {

	/**
	 * Callback hooks for the alert methods. Only the no-argument onPositiveButton must be
	 * implemented; every other hook defaults to doing nothing. The alert methods here call
	 * onPositiveButton(), onNegativeButton and onDialogDismiss, and never call onGetReturnValue,
	 * onPositiveButton(Object) or onNeutralButton. A null callback makes clicks and dismissal do
	 * nothing.
	 */
	public static abstract class AbstractDialogCallback {

		/**
		 * 获取返回值（Object类型）
		 *
		 * @param obj
		 */
		public void onGetReturnValue(ArrayList<Object> obj) {

		}

		/**
		 * 获取传回值(自定义)
		 *
		 * @param returnValue
		 */
		public void onPositiveButton(Object returnValue) {

		}

		/**
		 * 确定
		 */
		public abstract void onPositiveButton();

		/**
		 * 取消
		 */
		public void onNegativeButton() {

		}

		/**
		 * 中间的按钮
		 */
		public void onNeutralButton() {

		}

		/**
		 * 对话框消失
		 */
		public void onDialogDismiss() {

		}
	}

	public interface ShowData {
		void setData(String data);
	}

	public final static String DIALOG_ID_STRING = "id";
	public final static String DIALOG_NAME_STRING = "name";

	private Context mContext = null;
	private AlertView alertView;

	private List<String> list;
	private Dialog mDialog = null;
	private LayoutInflater inflater;
	private String dialogTitle;

	private int selected = -1;

	public AllinDialogManager(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Passes false, so the back key cannot cancel the wait dialog.
	 */
	public static Dialog getWaitDialog(Context context, String waitMessage) {

		return getWaitDialog(context, waitMessage, false);
	}

	public void dis() {
		if (null != mDialog && mDialog.isShowing())
			mDialog.dismiss();
	}

	public void dismissAlertView() {
		if (alertView != null && alertView.isShowing()) {
			alertView.dismiss();
		}
	}

	public boolean isShow() {
		return null != mDialog && mDialog.isShowing();
	}

	/**
	 * 只有确认
	 *
	 */
	public void showConfirmDialog(String title, String message,
			boolean touchCancelable, final AbstractDialogCallback callback) {
		// The chained calls return the same AlertView, so alertView holds the configured instance
		// before show() is called.
		alertView = new AlertView(null, title, message, null, null, mContext,
				AlertView.Style.Alert, new OnItemClickListener() {

			@Override
			public void onItemClick(Object o, int position) {
				// 判断点击了哪个项目
				if (callback != null && position == -1) {
					callback.onPositiveButton();
				}
			}
		}).setCancelable(touchCancelable).setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(Object object) {
				if (callback != null) {
					callback.onDialogDismiss();
				}
			}
		});
		alertView.show();

	}

	/**
	 * 只有确认和取消
	 *
	 * @param buttonText
	 *            确认button的文字
	 */
	public void showMsgDialog(String title, String buttonText, String message,
			boolean touchCancelable, final AbstractDialogCallback callback) {
		alertView = new AlertView(null, title, message, new String[]{
				buttonText}, null, mContext, AlertView.Style.Alert,
				new OnItemClickListener() {

					@Override
					public void onItemClick(Object o, int position) {
						// 判断点击了哪个项目
						if (callback != null) {
							// Position 0 is the single entry of the button array built from
							// buttonText and maps to onPositiveButton. Position -1 maps to
							// onNegativeButton, and any other position is dropped.
							switch (position) {
							case -1:
								callback.onNegativeButton();
								break;

							case 0:
								callback.onPositiveButton();
								break;

							default:
								break;
							}

						}
					}
				}).setCancelable(touchCancelable).setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(Object object) {
				if (callback != null) {
					callback.onDialogDismiss();
				}
			}
		});
		alertView.show();

	}

	/**
	 * 有标题 和 有 取消按钮的
	 *
	 * @param title
	 *            标题
	 * @param message
	 *            提示信息
	 * @param buttonText
	 *            确认 button的提示。
	 */
	public void showTitleAndMsgDialog(String title, String message,
			String buttonText, boolean touchCancelable,
			final AbstractDialogCallback callback) {
		// The three strings go to the first three constructor arguments in the order title,
		// message, buttonText, with no button array. As in showConfirmDialog, only position -1
		// reaches the callback.
		alertView = new AlertView(title, message, buttonText, null, null,
				mContext, AlertView.Style.Alert, new OnItemClickListener() {

			@Override
			public void onItemClick(Object o, int position) {
				// 判断点击了哪个项目
				if (callback != null && position == -1) {
					callback.onPositiveButton();
				}
			}
		}).setCancelable(touchCancelable).setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(Object object) {
				if (callback != null) {
					callback.onDialogDismiss();
				}
			}
		});
		alertView.show();

	}

	public static Dialog getWaitDialog(Context context, String waitMessage,
			boolean touchCancelable) {
		Dialog tempDialog = new Dialog(context, R.style.comm_progress_dialog);

		View loadView = LayoutInflater.from(context).inflate(
				R.layout.base_dialog_waitting, null);
		TextView message = loadView.findViewById(R.id.tv_message);
		// A null or empty message keeps whatever text the layout defines for tv_message.
		if (StringUtils.isNotEmpty(waitMessage))
			message.setText(waitMessage);

		tempDialog.setContentView(loadView);
		// Back-key cancelling follows touchCancelable, but touching outside never dismisses the
		// wait dialog.
		tempDialog.setCancelable(touchCancelable);
		tempDialog.setCanceledOnTouchOutside(false);
		return tempDialog;

	}

	/**
	 * @param title
	 *            标题
	 * @param tipMsg
	 *            提示信息
	 * @param buttonText
	 *            确认 button的提示。
	 */
	public void showTitleAndMsgDialog(String title, String tipMsg,
			String message, String buttonText, boolean touchCancelable,
			final AbstractDialogCallback callback) {
		// Uses the same position mapping as showMsgDialog, with tipMsg as the second constructor
		// argument and message as the third.
		alertView = new AlertView(title, tipMsg, message,
				new String[]{buttonText}, null, mContext,
				AlertView.Style.Alert, new OnItemClickListener() {

					@Override
					public void onItemClick(Object o, int position) {
						// 判断点击了哪个项目
						if (callback != null) {
							switch (position) {
							case -1:
								callback.onNegativeButton();
								break;

							case 0:
								callback.onPositiveButton();
								break;

							default:
								break;
							}

						}
					}
				}).setCancelable(touchCancelable).setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(Object object) {
				if (callback != null) {
					callback.onDialogDismiss();
				}
			}
		});
		alertView.show();
	}
}
