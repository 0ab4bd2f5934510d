/*
 * Lets the user switch a push-notification setting on the server. onInitView wires the switch and
 * loads the current value. Both the load and the save build a parameter map with the customer id,
 * get a LiveData from PushViewModel, and observe it with a one-shot observer that forwards the
 * outcome to an AsyncLifecycleContext.
 */
package com.daldaro.health.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy

import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.health.PushViewModel
import com.daldaro.health.entity.PushInfo
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R

class PushSettingsActivity : BaseActivity() {

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tvTitle).text = "通知设置"
        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()

        }
        // Assigning isChecked in code also invokes this listener when the value changes, so
        // applying the loaded value sends a save with that same value.
        findViewById<Switch>(R.id.tvSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            savePushLimition(isChecked)
        }
        getPushLimition()
    }

    override fun getLayoutResID(): Int = R.layout.activity_push_setting

    private val TAG = "PushSettingsActivity"
    /**
     * Created on first access and kept in this activity's ViewModelStore, so it survives
     * configuration changes for as long as the activity does.
     */
    private val mPushViewModel by ViewModelLazy(
        PushViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProducer(this)
    )

    private fun getPushLimition() {
        val map = WebFrontUtil.getBaseParam()
        // Throws NullPointerException if no customer id is stored.
        map["patientCustomerId"] = UserMgr.getCustomerId()!!
        mPushViewModel.getPushLimition(map).let {
            val context = AsyncLifecycleContext<BaseResponse<PushInfo>>()
            context.onError {
                Log.e(TAG, it.toString())
            }
            context.onResponse {
                // Code 0 counts as success; any other code logs the message and shows it as a
                // toast.
                if (it?.code == 0) {
                    if (!TextUtils.isEmpty(it?.data?.bussType.toString()) && it?.data?.bussType != null) {
                        // Only "NO_BUSS" checks the switch, while a value such as "ALL_BUSS"
                        // unchecks it. A null bussType leaves the switch as it was.
                        findViewById<Switch>(R.id.tvSwitch).isChecked = "NO_BUSS" == it?.data?.bussType?.toString()
                    }
                } else {
                    Log.e(TAG, it?.message.toString())
                    ToastCustom.showMsg(it?.message.toString())
                }
            }
            // Drops earlier observers this activity registered on the same LiveData, so repeated
            // calls don't run the callbacks twice.
            if (it.hasObservers()) it.removeObservers(this)
            it.observe(this, GetPushLimitionObserver<BaseResponse<PushInfo>>(context, it, this))
        }
    }


    private fun savePushLimition(isSave: Boolean) {
        val map = WebFrontUtil.getBaseParam()
        map["patientCustomerId"] = UserMgr.getCustomerId()!!
        // Checked sends "NO_BUSS" and unchecked sends "ALL_BUSS", matching the mapping applied
        // when loading.
        if (isSave) {
            map["bussType"] = "NO_BUSS"
        } else {
            map["bussType"] = "ALL_BUSS"
        }
        mPushViewModel.savePushLimition(map).let {
            val context = AsyncLifecycleContext<BaseResponse<String>>()
            context.onError {
                Log.e(TAG, it.toString())
            }
            context.onResponse {
                if (it?.code == 0) {
                    Log.e(TAG, "it.data")
                } else {
                    Log.e(TAG, it?.message.toString())
                    ToastCustom.showMsg(it?.message.toString())
                }
            }
            if (it.hasObservers()) it.removeObservers(this)
            it.observe(this, SavePushLimitionObserver<BaseResponse<String>>(context, it, this))
        }
    }

}
