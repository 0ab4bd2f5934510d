/*
 * Intro screen for the assessment questionnaire, opened by route or intent. The back arrow appears
 * only when the isBack extra is 1. Tapping it posts AssessmentReportBack(true) on EventBus when
 * from_type_key is from_relevance_doctor, or sets result 1002 otherwise, and closes the screen in
 * both cases. The start button opens SingleQuestionAnswerActivity with a shared-element transition
 * on the logo. The system back key does nothing, so these two controls are the only ways onward.
 */
package com.daldaro.health.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.home.HomeActivity
import com.daldaro.health.wenda.SingleQuestionAnswerActivity
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R
import org.greenrobot.eventbus.EventBus

@Route(path = "/jumpApp/allinmdclient://home/AssessmentFrontActivity")
class AssessmentFrontActivity : BaseActivity() {

    companion object {
        /**
         * Passed to setResult as the result code, not used as a request code.
         */
        const val REQUEST_CODE_RESULT_CODE = 1002
    }

    private var fromType: String? = null

    override fun onInitView() {
        super.onInitView()
        val isBack = intent.getIntExtra("isBack", 0)
        fromType = intent.getStringExtra("from_type_key")
        if (isBack == 1) {
            findViewById<ImageView>(R.id.left_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.left_back).setOnClickListener {

                if ("from_relevance_doctor" == fromType) {
                    EventBus.getDefault().post(HomeActivity.AssessmentReportBack(true))
                    finish()
                } else {
                    setResult(REQUEST_CODE_RESULT_CODE)
                    finish()
                }

            }
        }
        findViewById<TextView>(R.id.tvStart).setOnClickListener {
            val intent = Intent(this, SingleQuestionAnswerActivity::class.java)
            // The logo view is shared under the name bigLogo, which the opened screen has to use
            // for the transition to match.
            val options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(
                    this,
                    findViewById<ImageView>(R.id.ivBigLogo), "bigLogo"
                )
            startActivity(intent, options.toBundle())
        }

        ImageLoader.getInstance()
            .loadImage(this, R.drawable.ic_questions_gif, findViewById<ImageView>(R.id.ivBigLogo))
    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_assessment_front
    }

    /**
     * Not calling super leaves the system back key with no effect.
     */
    override fun onBackPressed() {

    }
}
