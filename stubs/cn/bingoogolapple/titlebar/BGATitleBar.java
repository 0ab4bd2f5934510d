// Stand-in for BGATitleBar (cn.bingoogolapple:bga-titlebar), which is not served: the members BaseActivity calls.
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A bar with a left button, a centred title, and on the right a secondary and a primary button;
 * clicks on them and a double tap on the bar go to the {@link Delegate}.
 */
public class BGATitleBar extends RelativeLayout {
    private static final int DOUBLE_TAP_TIMEOUT = 300;
    private final TextView mLeftCtv;
    private final TextView mTitleCtv;
    private final TextView mRightCtv;
    private final TextView mRightSecondaryCtv;
    private Delegate mDelegate;
    private long mLastTapTime;

    public BGATitleBar(Context context) {
        this(context, null);
    }

    public BGATitleBar(Context context, AttributeSet attrs) {
        // Only RelativeLayout sees the AttributeSet: none of the bar's own XML attributes (title,
        // texts, drawables) are read here, unlike BGATitleBar, which sets its views from them when
        // it is inflated.
        super(context, attrs);
        mLeftCtv = addCtv(ALIGN_PARENT_LEFT);
        mTitleCtv = addCtv(CENTER_IN_PARENT);
        LinearLayout right = new LinearLayout(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
        mRightSecondaryCtv = new TextView(context);
        mRightCtv = new TextView(context);
        for (TextView ctv : new TextView[]{mRightSecondaryCtv, mRightCtv}) {
            ctv.setGravity(Gravity.CENTER);
            right.addView(ctv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mLeftCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickLeftCtv();
        });
        mRightCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightCtv();
        });
        mRightSecondaryCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightSecondaryCtv();
        });
        setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - mLastTapTime < DOUBLE_TAP_TIMEOUT && mDelegate != null) {
                mDelegate.onDoubleClickTitleBar();
            }
            mLastTapTime = now;
        });
    }

    private TextView addCtv(int rule) {
        TextView ctv = new TextView(getContext());
        ctv.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(ctv, params);
        return ctv;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public TextView getLeftCtv() {
        return mLeftCtv;
    }

    public TextView getTitleCtv() {
        return mTitleCtv;
    }

    public TextView getRightCtv() {
        return mRightCtv;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public void setTitleCtvMaxWidth(int maxWidth) {
        mTitleCtv.setMaxWidth(maxWidth);
    }

    public void setLeftText(CharSequence text) {
        setCtvText(mLeftCtv, text);
    }

    public void setLeftDrawable(int resId) {
        setLeftDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setLeftDrawable(Drawable drawable) {
        setCtvDrawable(mLeftCtv, drawable);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setRightText(CharSequence text) {
        setCtvText(mRightCtv, text);
    }

    public void setRightDrawable(int resId) {
        setRightDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setRightDrawable(Drawable drawable) {
        setCtvDrawable(mRightCtv, drawable);
    }

    public void setRightSecondaryText(CharSequence text) {
        setCtvText(mRightSecondaryCtv, text);
    }

    public void setRightSecondaryCtvMaxWidth(int maxWidth) {
        mRightSecondaryCtv.setMaxWidth(maxWidth);
    }

    private static void setCtvText(TextView ctv, CharSequence text) {
        ctv.setText(text);
    }

    private static void setCtvDrawable(TextView ctv, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ctv.setCompoundDrawables(drawable, null, null, null);
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();

        void onDoubleClickTitleBar();
    }
}
