/*
 * Screen measurement helpers for the video recorder. Static methods read the display size and
 * resize a view through its layout params, while a lazily created singleton keeps the first
 * context it is given for density conversion and orientation-aware width. previewWidth and
 * previewHeight are shared mutable statics: MediaUtils writes the chosen camera preview size into
 * them and reads them back when resizing the surface and configuring the recorder.
 */
package com.bilibili.boxing_impl.videorecorder.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenUtils {

	private static ScreenUtils instance;
	private Context context;

	public static int previewWidth = 640;
	public static int previewHeight = 480;

	private ScreenUtils(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked creation: the first context passed is kept and later contexts are ignored.
	 */
	public static ScreenUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (ScreenUtils.class) {
				if (instance == null) {
					instance = new ScreenUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 获取屏幕的高度
	 *
	 * @param context
	 *            上下文
	 * @return 屏幕的高度
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * 获取屏幕的宽度
	 *
	 * @param context
	 *            上下文
	 * @return 屏幕的宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 按照设备不同分辨率的density对图片单位长度进行转换<br>
	 * 相同长度不同密度转换为不同长度
	 *
	 * @param dp
	 *            源值
	 * @return 转换值
	 */
	public int dpToPx(float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
		// gives 27.5 + 0.5 = 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void setViewSize(View view, int width, int height) {

		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view without layout params is left unchanged.
		if (params == null) {
			return;
		}

		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	// 竖屏返回宽度，横屏返回高度
	public int getOrientedWidth() {
		// Landscape returns the height in pixels and portrait the width, so the same physical edge
		// is measured either way; an undefined orientation returns 0.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		int orientation = context.getResources().getConfiguration().orientation;

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int heightPixels = dm.heightPixels;
			return heightPixels;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

			int widthPixels = dm.widthPixels;
			return widthPixels;
		}
		return 0;

	}
}
