/*
 * Subscriber for a task result save: a successful BaseResponse<TaskResultSave> is accepted without
 * action, and errors go to AbstractObserver's handling.
 */
package com.daldaro.health.activity

import com.daldaro.common.retrofithttputil.callback.AbstractObserver
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.TaskResultSave

class SaveDataResultObserver : AbstractObserver<BaseResponse<TaskResultSave>>() {

    override fun onNext(response: BaseResponse<TaskResultSave>) {
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

}
