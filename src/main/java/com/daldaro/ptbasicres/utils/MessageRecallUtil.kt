/*
 * Asks the server for a group message's recall status and passes the result to a callback on the
 * main thread. The request runs on an IO thread with the base parameters plus the message id. It
 * is disposed when the activity's lifecycle reaches its matching end event, and after that the
 * callback no longer fires.
 */
package com.daldaro.ptbasicres.utils

import com.daldaro.common.retrofithttputil.callback.AbstractObserver
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MessageRecallUtil {

    fun confirmMessageRecallStatus(
        lifecycle: BaseActivity,
        groupMessageId: Long,
        callBack: (messageRecallStatus: Boolean?) -> Unit
    ) {
        val param = WebFrontUtil.getBaseParam()
        param["groupMessageId"] = groupMessageId
        RetrofitClient.getApiService(MessageApi::class.java)
            .confirmMessageRecallStatus(param, "BASE_URL_ALLIN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            )
            .subscribe(object : AbstractObserver<BaseResponse<MessageRecallStatusBean>>() {
                override fun onNext(baseResponse: BaseResponse<MessageRecallStatusBean>) {
                    // A missing data object or a null status is reported as false, so the callback
                    // always receives a non-null value here.
                    baseResponse.data?.status?.let { status ->
                        callBack.invoke(status)
                    } ?: callBack.invoke(false)
                }

                override fun onError(e: Throwable) {
                    // Errors are also reported as false once the base observer has handled them,
                    // so callers cannot tell a failed request from a false status.
                    super.onError(e)
                    callBack.invoke(false)
                }
            })
    }

}
