/*
 * Shows a consent dialog that cannot be cancelled. Its body text holds three tappable links that
 * open the privacy-policy and user-agreement pages in a web activity. The caller passes a listener
 * and a preference key. Agreeing or closing stores false under that key and calls the listener,
 * and agreeing also runs StartUpTask on a worker thread. Declining only dismisses the dialog, and
 * it also finishes every activity when the key is the home-scan agreement key. show() sizes the
 * window before the base show, and onCreate inflates the layout and then wires the views in
 * initView.
 */
package com.daldaro.health;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.daldaro.aspectlibrary.annotation.ClickTrack;
import com.daldaro.commlibrary.app.AppManager;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.ptbasicres.helper.UiHelper;
import com.taldanor.health.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 首次启动app使用
 */
public class AgreementDialogFragment extends Dialog {


    /**
     * Kept for the resource strings, the link colors and the dp conversion in show().
     */
    private Context mContext;
    private AgreementListener agreementListener;
    private Window window;
    private TextView tvIKnow;
    private TextView tvAgreeContent;
    private ImageView ivClose;
    private TextView tvNotAgree;
    /**
     * Preference key that receives false on agree or close. On decline it is compared with the
     * home-scan agreement key to decide whether the whole app closes. BaseApplication reads the
     * boolean stored under that same literal key at startup.
     */
    private String dialogType;

    /**
     * R.style.Dialog supplies the window theme. The listener may be null, since every call on it
     * is null-checked.
     */
    public AgreementDialogFragment(@NonNull Context context, AgreementListener listener, String type) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.agreementListener = listener;
        this.dialogType = type;
    }

    /**
     * The steps run in this order: dismiss, store false under the key, queue StartUpTask on a
     * worker thread, then notify the listener. The listener can therefore run while the task is
     * still in progress.
     */
    @ClickTrack(actionId = "11840", desc = "同意用户协议")
    public void clickAgreement() {
        dismiss();
        SavePreferences.setData(dialogType, false);
        AndroidThreadExecutor.getInstance().executeOnWorkThread(new StartUpTask());
        if (agreementListener != null) {
            agreementListener.iKonw();
        }
    }

    /**
     * One handler serves all three buttons, told apart by view id. Close mirrors agree (listener,
     * dismiss, store false) but queues no StartUpTask and calls the listener before dismissing.
     * Decline writes nothing and calls no listener.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.bt_i_know) {
                clickAgreement();

            } else if (i == R.id.iv_agreement_close) {
                if (agreementListener != null) {
                    agreementListener.iKonw();
                }
                dismiss();
                SavePreferences.setData(dialogType, false);

            } else if (i == R.id.bt_not_agree) {
                dismiss();
                // Declining ends the app by finishing every activity only for the home-scan
                // agreement key. For any other key the dialog just closes.
                if ("allin_home_scan_agreement_i_know_str".equals(dialogType)) {
                    AppManager.getAppManager().finishAllActivity();
                }
            }
            // Runs after whichever branch matched, and also when the id matches none of them.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set.
     * The dialog is made non-cancelable, so back presses and outside taps cannot close it and one
     * of the three buttons must be used.
     */
    protected void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvIKnow = findViewById(R.id.bt_i_know);
        tvIKnow.setOnClickListener(listener);
        tvAgreeContent = findViewById(R.id.tv_agreement_content);
        ivClose = findViewById(R.id.iv_agreement_close);
        tvNotAgree = findViewById(R.id.bt_not_agree);

        ivClose.setOnClickListener(listener);
        tvNotAgree.setOnClickListener(listener);
        // The text is built as: start text, 《隐私政策》 link, 和, 《用户协议》 link, middle text, 《隐私政策》 link,
        // end text. The three plain parts come from string resources and the link labels are
        // fixed.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String serviceAgreementContentStart = mContext.getResources().getString(R.string.service_agreement_content_start);
        String serviceAgreementContentMiddle = mContext.getResources().getString(R.string.service_agreement_content_middle);
        String serviceAgreementContentEnd = mContext.getResources().getString(R.string.service_agreement_content_end);
        SpannableString spannableString = new SpannableString(serviceAgreementContentStart + "《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The URL is the base URL looked up by key plus the protocol path. The
                // agreementCode value is what differs between the privacy links and the
                // user-agreement link.
                bundle.putString("H5_URL", BaseUrlManagerKt.baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Androidrehabilitation");
                bundle.putBoolean("H5_HAS_TITLE_BAR", true);
                bundle.putString("H5_TITLE", "隐私政策");
                UiHelper.Companion.goWebActivity(bundle);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first so the default link paint applies, then the color is overridden
                // and the underline removed.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, com.daldaro.extlib.R.color.color_AllinMain));
                ds.setUnderlineText(false);
            }
        };
        // The label 《隐私政策》 is six characters, so the span starts right after the start text. For
        // example, with a 10-character start text it covers indices 10 to 16. The exclusive flags
        // keep text inserted at either edge outside the link.
        spannableString.setSpan(clickableSpan, serviceAgreementContentStart.length(), serviceAgreementContentStart.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);

        spannableStringBuilder.append("和");
        SpannableString spannable2 = new SpannableString("《用户协议》");
        spannable2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("H5_URL", BaseUrlManagerKt.baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Rehabilitationuser");
                bundle.putBoolean("H5_HAS_TITLE_BAR", true);
                bundle.putString("H5_TITLE", "用户协议");
                UiHelper.Companion.goWebActivity(bundle);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, com.daldaro.extlib.R.color.color_AllinMain));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannable2);
        spannableStringBuilder.append(serviceAgreementContentMiddle);
        SpannableString spannable3 = new SpannableString("《隐私政策》");
        spannable3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("H5_URL", BaseUrlManagerKt.baseUrlOf("BASE_COMM_h5_ALLIN") + "app/privacyProtocol?agreementCode=Androidrehabilitation");
                bundle.putBoolean("H5_HAS_TITLE_BAR", true);
                bundle.putString("H5_TITLE", "隐私政策");
                UiHelper.Companion.goWebActivity(bundle);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, com.daldaro.extlib.R.color.color_AllinMain));
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannable3);
        spannableStringBuilder.append(serviceAgreementContentEnd);
        tvAgreeContent.setText(spannableStringBuilder);//设置文本
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans.
        tvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_agreement);
        initView();
    }

    /**
     * The window attributes are set before super.show(), which on the first call also triggers
     * onCreate. The width is 290 dp converted to pixels by AutoSizeUtils and the height wraps the
     * content. The decor view's padding is zeroed so the content fills that width.
     */
    @Override
    public void show() {
        window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AutoSizeUtils.dp2px(mContext, 290);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        super.show();
    }

    /**
     * A single callback used for both agree and close. Decline never calls it.
     */
    public interface AgreementListener {
        void iKonw();
    }
}
