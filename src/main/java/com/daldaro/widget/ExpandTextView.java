/*
 * Vertical layout that collapses a content TextView to maxLine lines and expands it on click; a
 * bottom row holds a label and an arrow. The constructors build the views, then read the
 * MoreTextStyle attributes into them, then attach click handlers, in that order because each step
 * uses views or flags set by the one before. A click toggles isExpand, animates the content height
 * and the arrow, and notifies OnOpenListener. Work that needs measured lines is posted:
 * setContentAbs rewrites collapsed text with an ellipsis, setBottomView moves the bottom row onto
 * the last line with a negative margin, and setExpandViewIsShow hides the row when the text fits.
 */
package com.daldaro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 可收起/展开的文本
 *
 * 收起文本的单元，为一个LinearLayout，其中用于展示内容的TextView为contentView
 * 当内容行数大于maxLine时，显示底边的布局(包括tvExpandText和ivExpandArrow)
 * 否则隐藏此布局
 */
public class ExpandTextView extends AutoLinearLayout {

    public int defaultTextColor = Color.BLACK;
    /**
     * Pixel fallback for both text sizes; like attribute values, it is scaled by
     * AutoUtils.getPercentHeightSize before it is applied.
     */
    public int defaultTextSize = 30;
    /**
     * Fallback for maxLine when the maxLine attribute is absent.
     */
    public int defaultLine = 2;

    //内容显示的最大行数
    protected int maxLine;
    //内容的TextView
    protected TextView contentView;

    //展开文字
    protected TextView tvExpandText;
    protected boolean mExpendTextShow;
    protected String mExpendText;
    protected String mFoldText;
    protected int mExpendTextSize;
    protected int mExpendTextColor;

    //收起/展开标示图标
    protected ImageView ivExpandArrow;
    protected boolean mExpendDrawableShow;
    protected int mExpendDrawableRes;


    //行距
    protected float mLineSpacingExtra;
    protected int textSize;
    protected int textColor;
    protected String textHint;
    protected String textContent;
    protected int textHintColor;
    /**
     * Untruncated copy of the text. Expanding restores it, because setContentAbs replaces the
     * displayed text with an ellipsised version while collapsed.
     */
    private String orignalTxt;
    private OnOpenListener onOpenListener;
    private LinearLayout llBottomView;

    //布局是否已经展开
    boolean isExpand = false;
    //是否可点击区域
    private boolean contentClickable;

    public ExpandTextView(Context context) {
        this(context,null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //初始化布局，初始化TextView和展开布局，并将此布局在线性布局末尾添加此布局
        initView();
        //初始化TextView有关属性，并设置此布局底边模块的控件的属性和隐藏
        initAttrs(context,attrs);
        bindListener();
    }

    /**
     * This constructor initialises the view in the same way as the two-argument constructor.
     */
    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(context,attrs);
        bindListener();
    }

    private void bindExpendTextView(int mExpendDrawableRes, String mExpendText, int mExpendTextColor, int mExpendTextSize, boolean mExpendTextShow, boolean mExpendDrawableShow) {

        // An empty expendText keeps the R.string.expand label set in initView.
        if (!TextUtils.isEmpty(mExpendText)) {
            tvExpandText.setText(mExpendText);
        }
        tvExpandText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(mExpendTextSize));
        tvExpandText.setTextColor(mExpendTextColor);
        ivExpandArrow.setImageResource(mExpendDrawableRes);

        // Reads the field rather than the parameter; initAttrs assigns the field the same value
        // before calling.
        if (this.mExpendDrawableShow) {
            ivExpandArrow.setVisibility(View.VISIBLE);
        } else {
            ivExpandArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定监听
     */
    private void bindListener() {
        // Without contentClick, only the bottom row toggles; with it, taps on the text toggle too.
        if(contentClickable)
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTextViewClick();

                }
            });
        llBottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onTextViewClick();
            }
        });

    }

    /**
     * 绑定内容的TextView
     */
    private void bindTextView(int textColor, int textSize, int maxLine, String text, String textHint, int textHintColor) {


        contentView.setHint(textHint);
        contentView.setHintTextColor(textHintColor);
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(textSize));
        orignalTxt = text;
        //设置界面TextView需要显示的文字
        contentView.setText(text);
        //设置显示的最大行数
        contentView.setMaxLines(maxLine);

        // The attribute is a line-spacing multiplier; 0 counts as unset and keeps the 1.2
        // multiplier from initView.
        if(mLineSpacingExtra!=0)
            contentView.setLineSpacing(0,mLineSpacingExtra);
    }

    /**
     * 初始化属性值
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        //获取所有属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);

        //内容部分TextView有关属性值
        int color = ta.getColor(R.styleable.MoreTextStyle_textColor, defaultTextColor);
        textSize = ta.getDimensionPixelSize(R.styleable.MoreTextStyle_textSize, defaultTextSize);
        mLineSpacingExtra = ta.getFloat(R.styleable.MoreTextStyle_lineSpacingExtra,0);
        maxLine = ta.getInt(R.styleable.MoreTextStyle_maxLine, defaultLine);
        textContent = ta.getString(R.styleable.MoreTextStyle_text);
        textHint = ta.getString(R.styleable.MoreTextStyle_textHint);
        textHintColor = ta.getInt(R.styleable.MoreTextStyle_textHintColor, Color.BLACK);
        contentClickable = ta.getBoolean(R.styleable.MoreTextStyle_contentClick, false);

        //绑定内容的TextView
        bindTextView(color, textSize, maxLine, textContent, textHint,textHintColor);

        //展开标识drawable资源id
        mExpendDrawableRes = ta.getResourceId(R.styleable.MoreTextStyle_expendDrawable, R.drawable.live_arrow_down);
        //收起/展开文字的内容
        mExpendText = ta.getString(R.styleable.MoreTextStyle_expendText);
        mFoldText = ta.getString(R.styleable.MoreTextStyle_foldText);
        //收起/展开文字的文本颜色
        mExpendTextColor = ta.getColor(R.styleable.MoreTextStyle_expendTextColor, Color.rgb(0x62, 0x6f, 0x8c));
        //收起/展开文字的大小
        mExpendTextSize = ta.getDimensionPixelSize(R.styleable.MoreTextStyle_expendTextSize, defaultTextSize);
        //收起/展开文字是否显示
        mExpendTextShow = ta.getBoolean(R.styleable.MoreTextStyle_expendTextShow, true);
        //绑定底边模块的两个控件的状态
        mExpendDrawableShow = ta.getBoolean(R.styleable.MoreTextStyle_expendDrawableShow, true);

        bindExpendTextView(mExpendDrawableRes, mExpendText, mExpendTextColor, mExpendTextSize, mExpendTextShow, mExpendDrawableShow);

        // Making the row exactly one text line tall lets setBottomView lift it onto the last line
        // with a top margin of minus its height. These params replace the wrap-content ones from
        // initView.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,contentView.getLineHeight());
        params.gravity = Gravity.END;
        llBottomView.setLayoutParams(params);
        // Starts collapsed. The posted work runs after the first layout, when line counts are
        // known.
        setBottomView(false);
        //释放资源
        ta.recycle();
    }

    //初始化布局
    private void initView() {

        //初始化线性布局，设置线性布局为垂直布局
        this.setOrientation(LinearLayout.VERTICAL);

        //初始化textView,设置行距
        contentView = new TextView(getContext());
        // Default spacing multiplier; a non-zero lineSpacingExtra attribute overrides it.
        contentView.setLineSpacing(0, 1.2f);
        this.addView(contentView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        /**初始化底边LinearLayout总模块内的组件*/
        //初始化底边LinearLayout与其组件的属性
        llBottomView = new LinearLayout(getContext());
        llBottomView.setOrientation(HORIZONTAL);
        llBottomView.setGravity(Gravity.END);

        //初始化展开/收起的文字，并设置属性
        tvExpandText = new TextView(getContext());
        tvExpandText.setText(getResources().getString(R.string.expand));
        tvExpandText.setTextSize(13);
        tvExpandText.setTextColor(0xff6483e9);
        tvExpandText.setPadding(10,0,10,0);
        // Stays hidden until setExpandViewIsShow applies mExpendTextShow.
        tvExpandText.setVisibility(View.GONE);
        //初始化收起/展开标示图标
        ivExpandArrow = new ImageView(getContext());
        ivExpandArrow.setImageResource(R.drawable.live_arrow_down);

        //将tvExpandText添加到此底边总布局
        LayoutParams childLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        childLayoutParams.gravity = Gravity.BOTTOM;
        llBottomView.addView(tvExpandText,childLayoutParams);


        //将ivExpandArrow添加到此底边总布局
        childLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        llBottomView.addView(ivExpandArrow,childLayoutParams);


        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        llBottomView.setLayoutParams(layoutParams);

        //如果此布局设置了背景，将底边布局的背景设置为相同颜色
        Drawable moreTextViewDrawable = getBackground();
        if (moreTextViewDrawable instanceof ColorDrawable) {
            // Only a ColorDrawable background is copied to the bottom row.
            ColorDrawable colorDrawable = (ColorDrawable) moreTextViewDrawable;
            // When the row is pulled up, it sits over the end of the last text line, so the
            // matching colour covers the text beneath it.
            llBottomView.setBackgroundColor(colorDrawable.getColor());
        }

        //将底边总布局添加到此线性布局上
        this.addView(llBottomView,layoutParams);


    }

    //点击内容区域---若当前的TextView内容的行数超过最大行数以至于需要收起展开时，收起/展开
    private void onTextViewClick() {
        //判断当前的TextView内容的行数是否达到最大行数
        if (contentView.getLineCount() >= maxLine) {
            //切换展开状态
            isExpand = !isExpand;
            // Posted, so the bottom row is repositioned after this click handler returns.
            setBottomView(isExpand);
            //清除当前TextView已绑定动画
            contentView.clearAnimation();

            //当前TextView的高度
            final int startValue = contentView.getHeight();
            final int deltaValue;

            final String buttonText;
            //要设置的高度与当前高度差：通过判断是否处于收起/展开状态来设置
            RotateAnimation animation;
            String debugString = "点击内容时高度：" + startValue;
            if (isExpand) {
                //展开，设置目标显示为当前文字的行数的高度
                deltaValue = contentView.getLineHeight() * contentView.getLineCount() - startValue;

                animation = new RotateAnimation(0.0f, 180f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                buttonText = TextUtils.isEmpty(mFoldText) ? getResources().getString(R.string.fold) : mFoldText;
            } else {
                //收起，设置目标为最大行数的高度
                deltaValue = contentView.getLineHeight() * maxLine - startValue;
                animation = new RotateAnimation(180.0f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                buttonText = TextUtils.isEmpty(mExpendText) ? getResources().getString(R.string.expand) : mExpendText;
            }
            animation.setDuration(350);
            // fillAfter keeps the arrow at its final angle, so the next toggle's start angle (180
            // or 0) matches where it rests.
            animation.setFillAfter(true);
            ivExpandArrow.startAnimation(animation);
            tvExpandText.setText(buttonText);

            if (onOpenListener != null) {
                // Called with the new state after each toggle, before the height animation starts.
                onOpenListener.isOpen(isExpand);
            }

            //设置当前TextView绑定的动画
            Animation animation1 = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Sets an explicit height on each frame; the line limits are restored when the
                    // animation ends so the view wraps its content again.
                    contentView.setHeight((int) (startValue + deltaValue * interpolatedTime));
                }
            };

            animation1.setDuration(350);
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    contentView.setMinHeight(0);
                    contentView.setMaxLines(isExpand ? Integer.MAX_VALUE : maxLine);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            //开启动画
            contentView.startAnimation(animation1);
        }
    }

    /**
     * 控制底边显示
     * @param isExpand 是否展开
     */
    private void setBottomView(final boolean isExpand) {
        // Posted so the content layout exists. It walks the lines to get the pixel width of the
        // last one, then posts again on the bottom row so the row's measured width and height are
        // current.
        post(new Runnable() {
            @Override
            public void run() {
                //获取TextView图层layout
                Layout layout = contentView.getLayout();
                // ①获取TextView中的文本內容
                String txt = contentView.getText().toString();
                int lineStart = 0;
                //遍历每一行的文本计算行数
                for (int i = 0; i < contentView.getLineCount(); i++) {
                    //②获取当前行的结束位
                    int lineEnd = layout.getLineEnd(i);
                    //③截取当前行的文本
                    String line = txt.substring(lineStart, lineEnd);

                    float lineWidth = layout.getLineWidth(i);
                    if (i == contentView.getLineCount() - 1) {
                        String debugString = "最后一行：" + line + ",宽度：" + lineWidth + ",长度：" + line.length();
                        String debugString2 = "getWidth():"+getWidth()+",getMeasuredWidth:"+getMeasuredWidth();

                        llBottomView.post(new Runnable() {
                            @Override
                            public void run() {
                                String debugString3 = "llBottomView.getWidth()():"+llBottomView.getWidth()+",llBottomView.getMeasuredWidth:"
                                        +llBottomView.getMeasuredWidth()+",widht:";
                                LayoutParams layoutPr = (LayoutParams) llBottomView.getLayoutParams();

                                if(isExpand){
                                    if(contentView.getWidth()-lineWidth>llBottomView.getWidth()){
                                        //能放下
                                        layoutPr.setMargins(0,-llBottomView.getHeight(),0,0);
                                    }else{
                                        layoutPr.setMargins(0,0,0,0);
                                    }
                                }else{
                                    // When collapsed, the row is always pulled onto the last
                                    // visible line, whose end setContentAbs shortens by up to five
                                    // characters.
                                    layoutPr.setMargins(0,-llBottomView.getHeight(),0,0);
                                }
                                llBottomView.setLayoutParams(layoutPr);
                            }
                        });
                    }
                    lineStart = lineEnd;
                }
                // Runs after the loop and posts again, so visibility follows the line count of the
                // current text.
                setExpandViewIsShow();
            }
        });
        //修改实质文字，并显示文字
        setContentAbs(isExpand);
    }

    private void setContentAbs(final boolean isExpand) {
        // Acts only when the text needs more than maxLine lines; otherwise the displayed text is
        // left unchanged.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLineCount() > maxLine) {
                    if(!isExpand) {
                        //获取TextView图层layout
                        Layout layout = contentView.getLayout();
                        // ①获取TextView中的文本內容
                        String txt = contentView.getText().toString();
                        int lineStart = 0;
                        //遍历每一行的文本计算行数
                        for (int i = 0; i < contentView.getLineCount(); i++) {
                            //②获取当前行的结束位
                            int lineEnd = layout.getLineEnd(i);
                            //③截取当前行的文本
                            String line = txt.substring(lineStart, lineEnd);

                            // Line maxLine - 1 is the last visible line, and the ellipsis is
                            // inserted after it.
                            if (i == maxLine - 1) {
                                if (!isExpand) {
                                    if (line.length() > 0) {
                                        //去处之前的行缩后的换行的偏移量
                                        if (lineEnd - layout.getLineEnd(i - 1) > 5 && i != 0) {
                                            textContent = txt.substring(0, lineEnd-5) + "...\n" + txt.substring(lineEnd,txt.length());
                                        } else {
                                            textContent = txt.substring(0, lineEnd) + "...\n" + txt.substring(lineEnd,txt.length());
                                        }
                                    } else {
                                        textContent = txt.substring(0, lineEnd) + "...\n"  + txt.substring(lineEnd,txt.length());
                                    }
                                } else {
                                    textContent = orignalTxt;
                                }
                                break;
                            }
                            lineStart = lineEnd;
                        }
                    }else{
                        // When expanded, the saved full text replaces the ellipsised one.
                        textContent = orignalTxt;
                    }
                    contentView.setText(textContent);
                }
            }
        });
    }



    /**
     * 根据内容行数控制底边布局和展开文字的显示
     */
    private void setExpandViewIsShow() {
        post(new Runnable() {
            @Override
            public void run() {
                // The row shows only for strictly more than maxLine lines, while onTextViewClick
                // already toggles at exactly maxLine lines.
                llBottomView.setVisibility((contentView.getLineCount() > maxLine) ? View.VISIBLE : View.GONE);
                if(mExpendTextShow)
                    tvExpandText.setVisibility(View.VISIBLE);
                else
                    tvExpandText.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 获取此布局内容TextView的实例
     * @return contentView
     */
    public TextView getTextView() {
        return contentView;
    }


    @Override
    public void setOnClickListener(final @Nullable OnClickListener l) {

        // While contentClickable is set, listeners passed here are dropped, so only the content
        // and bottom-row handlers react to clicks.
        if (!contentClickable) {
            super.setOnClickListener(l);
        }
    }

    private void setContentClickable(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }


    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    /**
     * Sets isExpand to the opposite of the requested state so that onTextViewClick flips it to the
     * requested state, then assigns it in case no toggle happened.
     */
    public void setText(CharSequence charSequence,boolean isExpand) {
        // Saved before truncation so a later expand can restore the full text.
        orignalTxt = charSequence.toString();
        contentView.setText(charSequence);
        // Posted, so the ellipsis is applied after the new text is laid out.
        setContentAbs(false);
        this.isExpand = !isExpand;
        onTextViewClick();
        this.isExpand = isExpand;
    }

    public void setText(CharSequence charSequence) {
        orignalTxt = charSequence.toString();
        contentView.setText(charSequence);
        setContentAbs(false);
        // Updates only the truncation and the row visibility; isExpand, the arrow and the label
        // keep their current state.
        setExpandViewIsShow();
    }


    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // Uses the default unit (scaled sp) with no AutoUtils scaling, unlike the pixel sizes
        // taken from attributes.
        contentView.setTextSize(size);
    }



    public interface OnOpenListener {
        void isOpen(boolean isOpen);
    }
}
