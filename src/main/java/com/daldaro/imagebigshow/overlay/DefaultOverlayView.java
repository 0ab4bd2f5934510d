/*
 * Overlay laid over a viewed image or video: a top bar with close, save, delete and a page
 * counter, a tag and location row, an in-view delete confirmation, and a bottom bar with
 * description text and like and comment counts. Callers build it through createOverlayView or a
 * constructor, then push per-item data with setters such as setPosition, setResourceId,
 * setTagsList and setShowSocialOperateBottom. Click handlers read those fields at click time, so
 * values set later still apply. Button actions go out through SaveImageListener,
 * OnShowSaveAndDeleteListener and OnBottomSocialOperateListener, while a short tap on the overlay
 * itself goes to DefaultOverlayViewOnClickListener. Setter order matters for the page text:
 * setShowTagAndLocation and setmCurrentUploadTime only affect what a later setPages call writes.
 */
package com.daldaro.imagebigshow.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.aspectlibrary.annotation.ParamTrack;
import com.daldaro.aspectlibrary.permission.PermissionSupplier;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.imagebigshow.MaxHeightScrollView;
import com.daldaro.imagebigshow.MyFlowLayout;
import com.daldaro.imagebigshow.imagelistener.OnBottomSocialOperateListener;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.bilibili.boxing_impl.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DefaultOverlayView extends RelativeLayout implements View.OnClickListener,
		PermissionSupplier {
	private static final String TAG ="DefaultOverlayView";
	public ImageView ivArrow;

	private DefaultOverlayViewOnClickListener mDefaultOverlayViewOnClickListener;

	/**
	 * Raw screen coordinates of the latest down and up events, compared by isMoved to tell a tap
	 * from a swipe.
	 */
	private float mDownInScreenX;
	private float mDownInScreenY;

	private float mUpInScreenX;
	private float mUpInScreenY;

	public RelativeLayout mRLtebar;

	public LinearLayout mCencal;

	public TextView mTitel;

	public TextView mTitlePage;

	public TextView tvPageAndDate;
	private String mCurrentUploadTime = "";

	public LinearLayout mDescribe;

	public ImageView mDelete;

	public ImageView mSave;

	public TextView tvPage;
	private TextView mTvDetail;

	public TextView tvDelectHint;

	public TextView tvDescribe;

	public LinearLayout mLayoutAll;

	public LinearLayout mLayoutContent;

	public LottieAnimationView progressBar;

	public ImageView mErrorDef;

	public TextView mErrorLayout;

	/**
	 * Zero-based index of the shown page, set by setPages and passed to delete, save and the
	 * save-and-delete listener.
	 */
	public int currentPage;

	private Context mContext;

	private RelativeLayout mRlDelect;

	private TextView mRlDelectCancel;

	private TextView mRlDelectSure;
	SaveImageListener saveImageListener;

	public RelativeLayout mRlSocialOperateBottom;
	private RelativeLayout mRlBottom;
	public TextView mTvSocialOperateContent;
	TagAdapter tagAdapter;
	public MyFlowLayout myFlowLayout;
	public TextView tvOpenAndClose;
	public LinearLayout llOpenAndClose;
	public MaxHeightScrollView maxScrollView;
	public TextView tvLocation;
	public LinearLayout llTagAndLocation;
	private LinearLayout mLlPerfer;
	private TextView mTvPerfer;
	private ImageView mIvPerfer;

	private LinearLayout mLlReply;
	private TextView mTvReply;
	/**
	 * Holds the last value reported by the flow layout's layout-done callback in setTagsList.
	 */
	int totalTagChoutMaxLine = 0;

	/**
	 * When true, setPages writes the page text into tvPageAndDate instead of mTitlePage, so it
	 * must be set before setPages is called.
	 */
	public boolean mShowTagAndLocation = false;

	public View rlSlideGuideIM;
	/**
	 * Picks what the delete button does in onClick: true hands off to onShowSaveAndDeleteListener,
	 * false shows the in-view delete confirmation.
	 */
	public boolean clickRightShowSave = false;
	/**
	 * True only after the tag list is expanded and the scroll view's measured height equals
	 * exactly 390 dp in pixels; reset on each rebuild, on collapse, and when tags are cleared for
	 * this position.
	 */
	public boolean isTagScrollShow = false;


	// 是否显示底部整个栏
	public boolean mShowSocialOperateBottom;

	// 是否只显示 ”社交运营内容“
	public boolean mOnlyShowSocialOperateContent;

	// 社交运营内容
	public String mSocialOperateContent;

	private OnBottomSocialOperateListener mOnBottomSocialOperateListener;

	//点赞数量
	private int mPerferCount;
	//点赞状态
	private boolean mPerferState;
	//评论数量
	private int mReplyCount;
	private String mResourceId;
	private String mMediaId;
	/**
	 * Zero-based position of this overlay's item; compared against imgPos in setTagsList and sent
	 * as the one-based itemIndex (mPosition + 1) in click tracking.
	 */
	private int mPosition;


	/**
	 * Page text is written here while mShowTagAndLocation is still false, so the tag-and-location
	 * page format only appears if setPages is called again later.
	 */
	public static DefaultOverlayView createOverlayView(Context context, int position,  int total,
													   boolean usePage, SaveImageListener saveImageListener) {
		DefaultOverlayView view = new DefaultOverlayView(context);
		view.setPages(position,total, usePage);
		view.setSaveImageListener (saveImageListener);
		return view;
	}
	/**
	 * 资源类型，"2" 为视频
	 */
	private String refType;
	/**
	 * Tags from the most recent setTagsList call; cleared on every call, including one with null
	 * or empty tags.
	 */
	ArrayList<String> curTagList = new ArrayList<>();
	/**
	 * Splits comma-separated tags into one inflated cell each in the flow layout, starting
	 * collapsed to one line, and wires the expand/collapse toggle. Visibility of the scroll view
	 * and toggle only changes when imgPos equals mPosition, so a call for another item rebuilds
	 * the cells but leaves visibility alone. For "a,b,c" three cells are added; if the layout
	 * callback later reports 2, which is below 3, the toggle shows with the "more" label. The cast
	 * needs the view's context to be an Activity.
	 */
	public void setTagsList(String tags,Integer imgPos) {
		  curTagList.clear();
			if (tags != null&&tags.length()>0) {
				if(imgPos==mPosition){
					maxScrollView.setVisibility(View.VISIBLE);
				}
				// Every rebuild starts collapsed, so the expanded-scroll flag is reset here.
				isTagScrollShow = false;
				String[] tagArray = tags.split(",");
				curTagList.addAll(Arrays.asList(tagArray));
				myFlowLayout.setRefresh(true);
				myFlowLayout.removeAllViews();
				myFlowLayout.setMaxLines(1);
				// Passes the character length of the raw tags string, separators included, not the
				// number of tags.
				myFlowLayout.setTotalView(tags.length());
				for (int i = 0; i < tagArray.length; i++) {
					RelativeLayout flCell = (RelativeLayout) ((Activity) getContext()).getLayoutInflater().inflate(R.layout.media_item_tag_editable, myFlowLayout, false);
					TextView tvContent = flCell.findViewById(R.id.tvContent);
					tvContent.setText(tagArray[i]);
					myFlowLayout.addView(flCell, new MyFlowLayout.MarginLayoutParams(MyFlowLayout.MarginLayoutParams.WRAP_CONTENT, MyFlowLayout.MarginLayoutParams.WRAP_CONTENT));
				}
				myFlowLayout.postInvalidate();
				myFlowLayout.setOnLayoutDoneListener(new MyFlowLayout.OnLayoutDoneListener() {
					@Override
					public void getChildCount(int line) {
						totalTagChoutMaxLine = line;
						if (imgPos == mPosition ) {
							if(line<tagArray.length){
								llOpenAndClose.setVisibility(View.VISIBLE);
								tvOpenAndClose.setText("更多");
							}else{
								llOpenAndClose.setVisibility(View.GONE);
							}
						}
					}
				});
				llOpenAndClose.setOnClickListener(new OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						// A max of one line means collapsed: expand to unlimited lines; otherwise
						// collapse back to one line.
						if (myFlowLayout.getMaxLine () == 1) {
							myFlowLayout.setMaxLines(Integer.MAX_VALUE);
							tvOpenAndClose.setText("收起");
							ivArrow.setImageResource(R.drawable.boxing_arrow_down_detail);
							// Deferred with post rather than measured here, because the new
							// max-line setting has not been laid out yet inside this click
							// handler.
							maxScrollView.post(new Runnable() {
								@Override
								public void run() {
									if (maxScrollView.getMeasuredHeight() == AutoSizeUtils.dp2px(getContext(), 390)) {
										isTagScrollShow = true;
									} else isTagScrollShow = false;
								}
							});
						} else {
							myFlowLayout.setMaxLines(1);
							tvOpenAndClose.setText("更多");
							isTagScrollShow = false;
							ivArrow.setImageResource(R.drawable.boxing_arrow_up_detail);
						}
						// Both the flow layout and its parent row are relaid out so the row's
						// height follows the expanded or collapsed tags.
						myFlowLayout.requestLayout();
						myFlowLayout.postInvalidate();
						llTagAndLocation.requestLayout();
						llTagAndLocation.postInvalidate();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
		}else{
			// Null or empty tags hide the tag scroll view and the toggle, again only for the
			// matching position.
			if(imgPos==mPosition){
				maxScrollView.setVisibility(View.GONE);
				isTagScrollShow = false;
				llOpenAndClose.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Null or empty location hides the row; otherwise the text is shown with 8 px of padding
	 * beside its compound drawable.
	 */
	public void setLocation(String location) {
		if (location != null&&location.length()>0) { //有地点时
			tvLocation.setCompoundDrawablePadding(8);
			tvLocation.setText(location);
			tvLocation.setVisibility(View.VISIBLE);
		} else {
			tvLocation.setVisibility(View.GONE);
		}
	}

	/**
	 * 点击查看大图右边的删除按钮显示保存删除的对话框
	 */
	public interface OnShowSaveAndDeleteListener{
		public void onShowSaveAndDelete(int currentPage);
	}

	public void  setOnShowSaveAndDeleteListener(OnShowSaveAndDeleteListener onShowSaveAndDeleteListener){
		this.onShowSaveAndDeleteListener = onShowSaveAndDeleteListener;
	}
	public OnShowSaveAndDeleteListener onShowSaveAndDeleteListener = null;
	/**
	 * All three constructors share init, so views are found and listeners wired however the view
	 * is created.
	 */
	public DefaultOverlayView(Context context) {
		super(context);
		init(context);
	}

	public DefaultOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DefaultOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Inflating with this as root attaches the layout as children, so the findViewById calls on
	 * view and on this search the same tree. Top-bar and confirmation listeners are attached once
	 * here; like, comment and detail listeners are attached later by setShowSocialOperateBottom.
	 */
	private void init(Context context) {

		this.mContext = context;
		View view = RelativeLayout.inflate(getContext(), R.layout.overlay_default_layout, this);
		mRLtebar = view.findViewById(R.id.rl_tebar);
		mCencal = view.findViewById(R.id.ll_cencal);
		mTitel = view.findViewById(R.id.tv_tital);
		mTitlePage = view.findViewById(R.id.tv_title_page);
		tvPageAndDate = view.findViewById(R.id.tvPageAndDate);
		mDescribe = view.findViewById(R.id.ll_describe);
		mDelete = view.findViewById(R.id.iv_delete);
		mSave = view.findViewById(R.id.iv_save);
		tvPage = view.findViewById(R.id.tv_page);
		mTvDetail = view.findViewById(R.id.tv_detail);
		tvDelectHint = view.findViewById(R.id.tv_delect_hint);
		tvDescribe = view.findViewById(R.id.tv_pic_describe);
		mCencal.setOnClickListener(this);
		mDelete.setOnClickListener(this);
		mSave.setOnClickListener(this);
		rlSlideGuideIM = view.findViewById(R.id.rl_slide_guide_im);
		rlSlideGuideIM.setOnClickListener(this);
		mLayoutAll = view.findViewById(R.id.ll_all);
		mLayoutContent = view.findViewById(R.id.ll_content);
		progressBar = view.findViewById(R.id.loading);
		mErrorDef = view.findViewById(R.id.iv_error_def);
		mErrorLayout = view.findViewById(R.id.tv_error_layout);

		mRlDelect = view.findViewById(R.id.rl_delect);
		mRlDelectCancel = view.findViewById(R.id.tv_delect_cancel);
		mRlDelectSure = view.findViewById(R.id.tv_delect_sure);
		mRlDelectCancel.setOnClickListener(this);
		mRlDelectSure.setOnClickListener(this);


		mRlSocialOperateBottom = findViewById(R.id.rl_social_operate_bottom);
		mRlBottom = findViewById(R.id.rl_bottom);
		mTvSocialOperateContent = findViewById(R.id.tv_social_operate_content);
		myFlowLayout = (MyFlowLayout) findViewById(R.id.myFlowLayout);
		tvOpenAndClose = findViewById(R.id.tvOpenAndClose);
		ivArrow = findViewById(R.id.ivArrow);
		llOpenAndClose = findViewById(R.id.llOpenAndClose);
		maxScrollView =  findViewById(R.id.maxScrollView);
		tvLocation =  findViewById(R.id.tvLocation);
		llTagAndLocation = findViewById (R.id.llTagAndLocation);


		mLlPerfer = findViewById(R.id.ll_perfer);
		mTvPerfer = findViewById(R.id.tv_perfer);
		mIvPerfer = findViewById(R.id.iv_perfer);
		mLlReply = findViewById(R.id.ll_reply);
		mTvReply = findViewById(R.id.tv_reply);

		// Giving the bars a listener makes them clickable, so taps on them are consumed there
		// instead of reaching this view's onTouchEvent tap detection.
		mRlBottom.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

		mRlSocialOperateBottom.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
		// Sets the static ImageBaseUtils.isScroll to true for any touch on the content text and
		// back to false on up or cancel. The event is then forwarded to this view's onTouchEvent,
		// so taps on the text still count as overlay taps, and that result is returned.
		mTvSocialOperateContent.setOnTouchListener (new OnTouchListener () {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageBaseUtils.isScroll =  true;
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						ImageBaseUtils.isScroll = false;
						break;
				}
				return onTouchEvent(event);
			}
		});
	}

	/**
	 * Short form: no detail mode, zero counts, unliked, and a null listener, which replaces any
	 * listener set earlier through setOnBottomSocialOperateListener.
	 */
	public void setShowSocialOperateBottom(boolean showSocialOperateBottom,
										   boolean showFullSocialOperateBottomContent, String socialOperateContent) {
		setShowSocialOperateBottom(false, showSocialOperateBottom, showFullSocialOperateBottomContent,
				socialOperateContent, 0, 0, false, null);
	}

	/**
	 * Stores every argument in a field first, since click lambdas and later calls such as
	 * showPicDesc read the fields. With the bottom shown there are three layouts. Detail mode with
	 * content-only hides the whole bottom. Detail mode otherwise shows like, comment and detail
	 * buttons on a translucent bar with the content text hidden. Non-detail mode shows either just
	 * the scrollable content text, or that text truncated to two lines plus like and comment. A
	 * count of 0 shows the plain label instead of "0".
	 */
	public void setShowSocialOperateBottom(boolean showDetail, boolean mShowSocialOperateBottom,
										   boolean mOnlyShowSocialOperateContent, String mSocialOperateContent,
										   int mPerferCount, int mReplyCount, boolean mPerferState,
										   OnBottomSocialOperateListener mOnBottomSocialOperateListener) {
		this.mPerferCount = mPerferCount;
		this.mReplyCount = mReplyCount;
		this.mPerferState = mPerferState;
		this.mSocialOperateContent = mSocialOperateContent;
		this.mOnBottomSocialOperateListener = mOnBottomSocialOperateListener;
		this.mShowSocialOperateBottom = mShowSocialOperateBottom;
		this.mOnlyShowSocialOperateContent = mOnlyShowSocialOperateContent;

		if (mShowSocialOperateBottom) {    // 显示底部
			String perferText = "点赞";
			String replyText = "评论";

			if (showDetail) {
				if (mOnlyShowSocialOperateContent) {  // 只显示社交运营内容时隐藏底部栏
					mRlSocialOperateBottom.setVisibility(View.GONE);
					mDescribe.setVisibility(View.GONE);
					mRlBottom.setVisibility(View.GONE);
				} else {    // 不需要显示社交运营内容
					mRlBottom.setVisibility(View.VISIBLE);
					mLlReply.setVisibility(View.VISIBLE);
					mLlPerfer.setVisibility(View.VISIBLE);
					mTvDetail.setVisibility(VISIBLE);
					mDescribe.setVisibility(GONE);
					mTvSocialOperateContent.setVisibility(View.GONE);
					mRlSocialOperateBottom.setBackgroundColor(Color.argb(0, 0, 0, 0));
					// Color.argb(80,0,0,0) is black at alpha 80 of 255, about 31 percent opaque,
					// behind the bar, while the outer container is made fully transparent.
					mRlBottom.setBackgroundColor(Color.argb(80, 0, 0, 0));

					if (this.mPerferCount != 0) {
						perferText = String.format(Locale.getDefault(), "%d", this.mPerferCount);
					} else {
						perferText = "点赞";
					}
					mTvPerfer.setText(perferText);
					if (this.mReplyCount != 0) {
						replyText = String.format(Locale.getDefault(), "%d", this.mReplyCount);
					} else {
						replyText = "评论";
					}
					if (mPerferState) {
						mIvPerfer.setImageResource(R.drawable.boxing_perfer);
						mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_FB875A));
					} else {
						mIvPerfer.setImageResource(R.drawable.boxing_perfer_no);
						mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_white_cc));
					}
					mTvReply.setText(replyText);

					// The listener null check sits here because clickPrefer calls the listener
					// without one.
					mLlPerfer.setOnClickListener(view -> {
						if (this.mOnBottomSocialOperateListener != null)
							clickPrefer();
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					});
					mLlReply.setOnClickListener(view -> {
						// Reads mResourceId, mMediaId and mPosition when clicked, so setters
						// called after this method still take effect.
						clickReply(mResourceId, mMediaId, mPosition + 1);
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					});
					mTvDetail.setOnClickListener(view -> {
						clickDetail(mResourceId, mMediaId, mPosition + 1);
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					});
				}
			} else {
				mTvDetail.setVisibility(View.GONE);
				mDescribe.setVisibility(View.GONE);
				if (mOnlyShowSocialOperateContent) {  // 只显示社交运营内容,背景全透明
					mTvSocialOperateContent.setText(mSocialOperateContent);
					mRlBottom.setVisibility(View.GONE);
					((RelativeLayout.LayoutParams) mTvSocialOperateContent.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mRlSocialOperateBottom.setBackgroundColor(Color.argb(0, 0, 0, 0));
					mTvSocialOperateContent.setBackgroundColor(Color.argb(80, 0, 0, 0));
					mTvSocialOperateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
					// Null or empty content hides the whole bottom container.
					if (TextUtils.isEmpty(mSocialOperateContent)) {
						mRlSocialOperateBottom.setVisibility(View.GONE);
					} else {
						mRlSocialOperateBottom.setVisibility(View.VISIBLE);
					}
				} else {    // 显示社交运营内容及点赞、评论
					mRlSocialOperateBottom.setVisibility(View.VISIBLE);
					// Text must be set before operateSocialOperateContent, which reads it back to
					// build the truncated version.
					mTvSocialOperateContent.setText(mSocialOperateContent);
					operateSocialOperateContent();
					mLlReply.setVisibility(View.VISIBLE);
					mLlPerfer.setVisibility(View.VISIBLE);
					mRlBottom.setVisibility(View.VISIBLE);
					if (this.mPerferCount != 0) {
						perferText = String.format(Locale.getDefault(), "%d", this.mPerferCount);
					}
					if (mPerferState) {
						mIvPerfer.setImageResource(R.drawable.boxing_perfer);
						mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_FB875A));
					} else {
						mIvPerfer.setImageResource(R.drawable.boxing_perfer_no);
						mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_white_cc));
					}
					mTvPerfer.setText(perferText);
					if (this.mReplyCount != 0) {
						replyText = String.format(Locale.getDefault(), "%d", this.mReplyCount);
					}
					mTvReply.setText(replyText);

					mLlPerfer.setOnClickListener(view -> {
						if (this.mOnBottomSocialOperateListener != null)
							clickPrefer();
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					});
					mLlReply.setOnClickListener(view -> {
						clickReply(mResourceId, mMediaId, mPosition + 1);
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					});
				}
			}
		} else { // 不显示底部
			mRlSocialOperateBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * 全文
	 */

	@ClickTrack(actionId = "11378", desc = "详情")
	private void clickDetail(@ParamTrack(tagName = "refId") String refId,
							 @ParamTrack(tagName = "actionRefId") String rId,
							 @ParamTrack(tagName = "itemIndex") int index) {
		// The detail button in detail mode ends in the same full-text callback as the truncated
		// text's clickable tail.
		if (mOnBottomSocialOperateListener != null)
			mOnBottomSocialOperateListener.onClickQuanWen();
	}

	/**
	 * Only reached when mOnBottomSocialOperateListener is non-null, because both like handlers
	 * check it before calling.
	 */
	@ClickTrack(actionId = "11369", minValue = 5, desc = "点赞")
	private void clickPrefer() {
		// operatePerfer first updates mPerferState, so the listener is given the new state.
		operatePerfer(!mPerferState, mResourceId, mMediaId, mPosition + 1);
		mOnBottomSocialOperateListener.onClickPerfer(mPerferState);
	}

	@ClickTrack(actionId = "11372", desc = "评论")
	private void clickReply(@ParamTrack(tagName = "refId") String refId,
							@ParamTrack(tagName = "actionRefId") String rId,
							@ParamTrack(tagName = "itemIndex") int index) {
		if (mOnBottomSocialOperateListener != null) {
			mOnBottomSocialOperateListener.onClickReply();
		}
	}


	/**
	 * Invoked by the clickable tail span that operateSocialOperateContent appends to truncated
	 * content.
	 */
	@ClickTrack(actionId = "11377", desc = "评论")
	private void clickQuanWen(@ParamTrack(tagName = "refId") String refId,
							  @ParamTrack(tagName = "actionRefId") String rId,
							  @ParamTrack(tagName = "itemIndex") int index) {
		if (mOnBottomSocialOperateListener != null) {
			mOnBottomSocialOperateListener.onClickQuanWen();
		}
	}

	/**
	 * Flips the like icon, color and count locally: true increments, false decrements. Example:
	 * count 1 with perfer false gives 0, so the label reverts to the text label rather than "0";
	 * count 4 with perfer true shows "5".
	 */
	public void operatePerfer(boolean perfer, @ParamTrack(tagName = "refId") String refId,
							  @ParamTrack(tagName = "actionRefId") String rId,
							  @ParamTrack(tagName = "itemIndex") int index) {
		String perferText = "";
		if (perfer) {
			mPerferState = true;
			mPerferCount++;
			mIvPerfer.setImageResource(R.drawable.boxing_perfer);
			mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_FB875A));
		} else {
			mPerferState = false;
			mPerferCount--;
			mIvPerfer.setImageResource(R.drawable.boxing_perfer_no);
			mTvPerfer.setTextColor(ContextCompat.getColor(getContext(), R.color.boxing_white_cc));
		}

		if (mPerferCount == 0) {
			perferText = "点赞";
		} else {
			perferText = String.format(Locale.getDefault(), "%d", mPerferCount);
		}
		mTvPerfer.setText(perferText);
	}


	/**
	 * These setters change no views; operatePerfer builds on the stored count and state, and
	 * setShowSocialOperateBottom overwrites them from its arguments.
	 */
	public void setPerferCount(int perferCount) {

		this.mPerferCount = perferCount;
	}

	public void setPerferState(boolean perferState) {

		this.mPerferState = perferState;
	}

	public void setReplyCount(int replyCount) {

		this.mReplyCount = replyCount;
	}

	public void setRefType(String refType) {
		this.refType = refType;
	}
	/**
	 * Acts only when both mShowSocialOperateBottom and mOnlyShowSocialOperateContent are true;
	 * then a non-empty desc replaces the content text and shows the bottom, while an empty one
	 * hides it.
	 */
	public void showPicDesc (String desc) {
		if (mShowSocialOperateBottom) {
			if (mOnlyShowSocialOperateContent) {
				if (StringUtils.isNotEmpty(desc)) {
					mRlSocialOperateBottom.setVisibility(VISIBLE);
					mTvSocialOperateContent.setText(desc);
				} else {
					mRlSocialOperateBottom.setVisibility(GONE);
				}
			}
		}
	}
	/**
	 * Waits for a global layout so the TextView has line data. For more than two lines, it cuts
	 * the text to the first two laid-out lines and appends an ellipsis and a clickable full-text
	 * tag. The listener removes itself only once a line count above zero is seen, so layouts
	 * before the text is measured leave it attached.
	 */
	private void operateSocialOperateContent() {
		String socialOperateContent = mTvSocialOperateContent.getText().toString();

		ViewTreeObserver vto = mTvSocialOperateContent.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				int lineCount = mTvSocialOperateContent.getLineCount();
				Log.e(TAG,"行数"+lineCount);
				if (lineCount > 0) {
					mTvSocialOperateContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					if (lineCount > 2) {
						mTvSocialOperateContent.setMaxLines(2);
						int startIndex = mTvSocialOperateContent.getLayout().getLineStart(0);
						int endIndex = mTvSocialOperateContent.getLayout().getLineEnd(1);
						// The indexes come from the laid-out text and are applied to the text
						// captured before the listener ran, so the text must not change in
						// between.
						String substring = socialOperateContent.substring(startIndex, endIndex);
						String log = "substring = " + substring + ", lineCount = " + lineCount;
						String s = "";
						// Example: two lines covering 30 characters keep the first 24, then the
						// five-character ellipsis-and-tag suffix is appended, giving 29.
						if (substring.length() > 6) {
							s = substring.substring(0, substring.length() - 6) + "...全文";
						} else {
							if (substring.endsWith("\n")) {
								s = substring.substring(0, substring.length() - 2) + "...全文";
							} else {
								s = substring + "...全文";
							}
						}
						SpannableStringBuilder spannable = new SpannableStringBuilder(s);
						// The span covers the last two characters, the full-text word, drawn in
						// blue without underline; LinkMovementMethod is needed for the span to
						// receive clicks.
						int clickIndex = s.length() - 2;
						spannable.setSpan(new ClickableSpan() {
							@SensorsDataInstrumented
							@Override
							public void onClick(@NonNull View widget) {
								clickQuanWen(mResourceId, mMediaId, mPosition + 1);
								SensorsDataAutoTrackHelper.trackViewOnClick(widget);
							}

							@Override
							public void updateDrawState(@NonNull TextPaint ds) {
								int color = Color.argb(255, 100, 131, 233);
								ds.setColor(color);
								ds.setUnderlineText(false);
							}
						}, clickIndex, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mTvSocialOperateContent.setMovementMethod(LinkMovementMethod.getInstance());
						mTvSocialOperateContent.setText(spannable);
					}
				}
			}
		});
	}

	/**
	 * Builds two HTML lines: the upload time, then a line break and the page text such as "3/10".
	 */
	private void getPageAndDateHtml (String page){
		tvPageAndDate.setText(Html.fromHtml("<font size='14'>" + mCurrentUploadTime + " </font>" + "<br> <font size='7'>" + page + "</font>"));
	}

	private void setSaveImageListener(SaveImageListener saveImageListener) {

		this.saveImageListener = saveImageListener;
	}

	/**
	 * Formats the one-based page as "current/total", e.g. currentPage 2 and total 10 give "3/10".
	 * A total of zero or less changes nothing, not even the stored currentPage. With usePage the
	 * title counter is used and is hidden for a single page; otherwise tvPage shows it.
	 * mShowTagAndLocation then overrides this: the title counter is hidden and tvPageAndDate shows
	 * the page, preceded by the upload time when one is set.
	 */
	public void setPages(int currentPage, int total, boolean usePage) {
		if (total > 0) {
			// Locale.US keeps ASCII digits whatever the device locale.
			String page = String.format(Locale.US, "%d/%d", currentPage + 1, total);
			this.currentPage = currentPage;
			if (usePage) {
				if(total==1){
					mTitlePage.setVisibility(View.GONE);
				}else{
					mTitlePage.setVisibility(View.VISIBLE);
					mTitlePage.setText(page);
				}

			} else {
				tvPage.setVisibility(View.VISIBLE);
				tvPage.setText(page);
			}
			if (mShowTagAndLocation){
				mTitlePage.setVisibility (View.GONE);
				tvPageAndDate.setVisibility (View.VISIBLE);
				if(StringUtils.isNotEmpty(mCurrentUploadTime)) {
					getPageAndDateHtml (page);
				}else
				tvPageAndDate.setText ( page );
			}
		}
	}

	public interface SaveOnClickListener {
		void onSaveOperateFinish();
	}

	/**
	 * Callbacks for the top-bar actions; delete and save receive currentPage, and save must call
	 * back its SaveOnClickListener for the save button to be re-enabled.
	 */
	public interface SaveImageListener {
		void cencal();

		void delete(int currentPage);

		void save(int currentPage, SaveOnClickListener listener);
	}

	/**
	 * The save button stays disabled until the listener reports completion, after which it is
	 * re-enabled 2 seconds later. If the listener is null or mLayoutAll is not GONE, no save
	 * happens and the button stays enabled.
	 */
	@ClickTrack(minValue = 11)
	public void saveFile() {
		// Copied before the asynchronous save, so the call uses the page shown at click time.
		int currentPager = currentPage;
		if (saveImageListener != null && mLayoutAll.getVisibility() == GONE) {
			mSave.setEnabled (false);
			saveImageListener.save(currentPager, () -> {
				// new Handler() binds to the calling thread's looper, so onSaveOperateFinish must
				// be called on a thread that has one, such as the main thread.
				new Handler().postDelayed(() ->  mSave.setEnabled (true),2000);
			});
		}
	}

	/**
	 * Dispatches by view id. Close only forwards to the listener; the confirmation's sure button
	 * deletes currentPage and hides the confirmation, and cancel just hides it. Every click,
	 * matched or not, is then reported to the tracking helper.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int i = v.getId();
		int currentPage = this.currentPage;
		if (i == R.id.ll_cencal) {//关闭按钮
			if (saveImageListener != null) {
				saveImageListener.cencal();
			}

		} else if (i == R.id.iv_delete) {//删除按钮
			if (clickRightShowSave) {
				showSaveAndDeleteDialog();
			} else showDeleteConfirDialog();

		} else if (i == R.id.tv_delect_cancel) {
			mRlDelect.setVisibility(GONE);

		} else if (i == R.id.tv_delect_sure) {
			if (saveImageListener != null) {
				saveImageListener.delete(currentPage);
			}
			mRlDelect.setVisibility(GONE);

		} else if (i == R.id.iv_save) {
			saveFile();
		} else if (i == R.id.rl_slide_guide_im) {
			rlSlideGuideIM.setVisibility(GONE);
		}


		SensorsDataAutoTrackHelper.trackViewOnClick(v);


	}

	// 底部整个栏目的点击事件
	public interface DefaultOverlayViewOnClickListener {
		/**
		 * Called from onTouchEvent on the up event of a touch that moved 10 px or less on each
		 * axis.
		 */
		void onClickListener();
	}

	public void setDefaultOverlayViewOnClickListener(DefaultOverlayViewOnClickListener defaultOverlayViewOnClickListener) {
		mDefaultOverlayViewOnClickListener = defaultOverlayViewOnClickListener;
	}


	/**
	 * Records raw down and up coordinates; on up, a touch within the isMoved threshold counts as a
	 * tap and fires the overlay click listener. Example: down at (100, 200) and up at (106, 195)
	 * give offsets of 6 and 5, both within 10, so it is a tap. Returns the superclass result, so
	 * this method does not claim the gesture itself.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownInScreenX = event.getRawX();
				mDownInScreenY = event.getRawY();

				String log = "mDownInScreenX = " + mDownInScreenX;
				log = log + ",mDownInScreenY = " + mDownInScreenY;
				break;
			case MotionEvent.ACTION_UP:
				mUpInScreenX = event.getRawX();
				mUpInScreenY = event.getRawY();

				String log2 = "mUpInScreenX = " + mUpInScreenX;
				log2 = log2 + ",mUpInScreenY = " + mUpInScreenY;
				if (!isMoved()) { // 移动没超过一定距离算点击事件，否则是滑动列表
					if (mDefaultOverlayViewOnClickListener != null) {
						mDefaultOverlayViewOnClickListener.onClickListener();
					}
				}
				break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Offsets are in raw pixels, and both axes must stay within 10 for a tap; an offset of exactly
	 * 10 still counts as not moved.
	 */
	private boolean isMoved() {
		return !(Math.abs(mUpInScreenX - mDownInScreenX) <= 10
				&& Math.abs(mUpInScreenY - mDownInScreenY) <= 10);
	}

	/**
	 * Shows the in-view confirmation; a null refType gets the image hint, since equals is called
	 * on the literal.
	 */
	public void showDeleteConfirDialog() {
		mRlDelect.setVisibility(VISIBLE);
		//判断是图片还是视频
		if ("2".equals(refType)) {    //视频
			tvDelectHint.setText(R.string.boxing_delete_media_video_hint);
		} else {
			tvDelectHint.setText(R.string.boxing_delete_media_hint);
		}
	}

	/**
	 * Passes the current page to the external listener; nothing happens if none is set.
	 */
	private void showSaveAndDeleteDialog() {
		if (onShowSaveAndDeleteListener != null)
			onShowSaveAndDeleteListener.onShowSaveAndDelete(currentPage);
	}

	public void setMediaId(String mediaId) {
		mMediaId = mediaId;
	}

	public void setResourceId(String resourceId) {
		mResourceId = resourceId;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public void setOnBottomSocialOperateListener(OnBottomSocialOperateListener onBottomSocialOperateListener) {
		this.mOnBottomSocialOperateListener = onBottomSocialOperateListener;
	}

	/**
	 * With b true, the tag row follows the top bar's visibility at call time, and the description
	 * and bottom content are hidden; false only hides the tag row.
	 */
	public void showTagAndLocation (boolean b) {
		  if (b) {
			  if (mRLtebar.getVisibility () == VISIBLE)
				  llTagAndLocation.setVisibility (VISIBLE);
			  else
				  llTagAndLocation.setVisibility (GONE);
			  mRlSocialOperateBottom.setVisibility (GONE);
			  mDescribe.setVisibility (GONE);
		  }else
		      llTagAndLocation.setVisibility (GONE);
	}
     /**
      * Read only by setPages, so it must be called before that to show the time.
      */
     public void setmCurrentUploadTime(String mCurrentUploadTime) {
		this.mCurrentUploadTime = mCurrentUploadTime;
	}

	@Override
	public Context getPermissionContext() {
		return mContext;
	}
	public void setShowTagAndLocation(boolean mShowTagAndLocation) {
		this.mShowTagAndLocation = mShowTagAndLocation;
	}


}
