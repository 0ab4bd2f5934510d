/*
 * A tab-bar item that stacks an icon over a title and can draw a BGA badge on itself. The
 * constructors read text, color, sizes and margin from attributes, and initView then inflates the
 * children and applies those values, scaled through AutoUtils. One BGABadgeViewHelper handles all
 * badge work: dispatchDraw paints the badge after the children, and onTouchEvent sends touches to
 * the helper first. Callers switch the look with changeTabState.
 */
package com.daldaro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldaro.widget.badgeview.BGABadgeViewHelper;
import com.daldaro.widget.badgeview.BGABadgeable;
import com.daldaro.widget.badgeview.BGADragDismissDelegate;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 自定义TabBar
 */

public class IconWithTextLayout extends LinearLayout implements BGABadgeable {

    /**
     * Inflating with attachToRoot true returns the parent, so this field refers to this view
     * itself.
     */
    private LinearLayout rootLayout;
    private ImageView ivIcon;
    private TextView tvTitle;
    private BGABadgeViewHelper mBadgeViewHelper;
    private Context mContext;
    private String text;
    private ColorStateList colorStateList;
    private int textSize;
    private int imgWidth;
    private int imgHeight;
    private int marginTop;

    /**
     * Reads no attributes, so initView runs with null text and color and with zero sizes and
     * margin.
     */
    public IconWithTextLayout(Context context) {
        super(context, null);
        mBadgeViewHelper = new BGABadgeViewHelper(this, context, null, BGABadgeViewHelper.BadgeGravity.RightTop);
        initView(context);
    }

    /**
     * Field initializers run before either constructor body, so mHelper exists before initView or
     * any measure pass, wherever it is declared.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public IconWithTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBadgeViewHelper = new BGABadgeViewHelper(this, context, attrs, BGABadgeViewHelper.BadgeGravity.RightTop);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tabbar);
        text = typedArray.getString(R.styleable.tabbar_tvText);
        colorStateList = typedArray.getColorStateList(R.styleable.tabbar_tvColor);
        // When an attribute is absent, getDimension returns the fallback unchanged as raw pixels,
        // so a missing tvSize gives 22 before scaling; the cast truncates any fraction.
        textSize = (int) typedArray.getDimension(R.styleable.tabbar_tvSize, 22);
        imgWidth = (int) typedArray.getDimension(R.styleable.tabbar_imgWidth, 38);
        imgHeight = (int) typedArray.getDimension(R.styleable.tabbar_imgHeight, 36);
        marginTop = (int) typedArray.getDimension(R.styleable.tabbar_marginTop, 10);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_icon_text_layout, this, true);
        ivIcon = (ImageView) findViewById(R.id.iv_tab_icon);
        tvTitle = (TextView) findViewById(R.id.tv_tab_title);
        LayoutParams layoutParams = (LayoutParams) ivIcon.getLayoutParams();
        // Icon sizes are design values, converted to screen pixels by width and height percentage
        // respectively.
        layoutParams.width = AutoUtils.getPercentWidthSize(imgWidth);
        layoutParams.height = AutoUtils.getPercentHeightSize(imgHeight);
        ivIcon.setLayoutParams(layoutParams);
        if (colorStateList != null) {
            tvTitle.setTextColor(colorStateList);
        }
        tvTitle.setText(text);
        LayoutParams layoutParams1 = (LayoutParams) tvTitle.getLayoutParams();
        layoutParams1.topMargin = marginTop;
        tvTitle.setLayoutParams(layoutParams1);
        // The size is set in pixels so density does not rescale the attribute value;
        // AutoUtils.auto then adapts the title to the screen.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        AutoUtils.auto(tvTitle);
        AutoUtils.autoMargin(rootLayout);
    }

    /**
     * Selected drives a state-list icon and enabled drives the title's ColorStateList, so an
     * unselected tab shows the title in its disabled-state color.
     */
    public void changeTabState(boolean isSelected) {
        ivIcon.setSelected(isSelected);
        tvTitle.setEnabled(isSelected);
    }

    /**
     * onTouchEvent goes to the badge helper, so this is the helper's only way to reach the plain
     * LinearLayout touch handling.
     */
    @Override
    public boolean callSuperOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The badge is drawn after the children so it appears on top of the icon and title.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mBadgeViewHelper.drawBadge(canvas);
    }

    @Override
    public BGABadgeViewHelper getBadgeViewHelper() {
        return mBadgeViewHelper;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public void hiddenBadge() {
        mBadgeViewHelper.hiddenBadge();
    }


    @Override
    public boolean isShowBadge() {
        return mBadgeViewHelper.isShowBadge();
    }

    /**
     * Children are adjusted before measuring so their auto-layout sizes apply in this pass; the
     * step is skipped in the editor preview.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mBadgeViewHelper.onTouchEvent(event);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        mBadgeViewHelper.setDragDismissDelegage(delegate);
    }

    /**
     * This sets the icon as a background, while the StateListDrawable overload sets the foreground
     * image, so the two can stack.
     */
    public void setIcon(int res) {
        ivIcon.setBackgroundResource(res);
    }

    public void setIcon(StateListDrawable stateListDrawable) {
        ivIcon.setImageDrawable(stateListDrawable);
    }

    /**
     * Resolves the string through the context kept by initView.
     */
    public void setTitle(int res) {
        tvTitle.setText(mContext.getString(res));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showCirclePointBadge() {
        mBadgeViewHelper.showCirclePointBadge();
    }

    @Override
    public void showDrawableBadge(Bitmap bitmap) {
        mBadgeViewHelper.showDrawable(bitmap);
    }

    @Override
    public void showTextBadge(String badgeText) {
        mBadgeViewHelper.showTextBadge(badgeText);
    }

}
