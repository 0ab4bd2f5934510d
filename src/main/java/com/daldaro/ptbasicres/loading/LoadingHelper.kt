/*
 * Tracks a page's loading state in two phases, so overlapping requests hide the indicator only
 * when the last one finishes. Until the first load completes, showLoading and hideLoading count
 * against firstLoadingCount and drive the full-page LoadingAndRetryManager. Afterwards they count
 * against waitDialogCount and drive the activity's wait dialog. showRetry and showEmpty set
 * isError or isEmpty, after which every show, hide, empty and retry call returns at once until
 * reset clears all flags. Every method but setLoadingManager is synchronized on the instance.
 */
package com.daldaro.ptbasicres.loading

import com.daldaro.extlib.loadandretry.LoadingAndRetryManager
import com.daldaro.ptbasicres.base.BaseActivity

/**
 * @desc lodaing 帮助类<br/>
 * 1、作用：
 *  - 保证了是按请求个数依次消失,避免中间逻辑影响
 *  - 避免，异常情况下，loading不消失情况(增加了hasNext变量)
 * 2、用法
 *  - 在 activity中，进行构造
 *  - retry 重试：成功后，把状态置为ture，表示后续显示加载层，不做处理
 *  - 页面加载完成时，调用hideLoading方法
 */
class LoadingHelper(private var activity: BaseActivity?) {
    private var mLoadingAndRetryManager: LoadingAndRetryManager? = null

    @Volatile
    private var isFirstLoading: Boolean = true
    @Volatile
    private var firstLoadingCount = 0
    @Volatile
    private var waitDialogCount = 0
    @Volatile
    private var isError = false
    @Volatile
    private var isEmpty = false
    @Volatile
    private var isLoading = false
    @Volatile
    private var hasNext = false

    /**
     * 保持管理者一致
     */
    fun setLoadingManager(mLoadingAndRetryManager: LoadingAndRetryManager?) {
        this.mLoadingAndRetryManager = mLoadingAndRetryManager
    }

    /**
     * 在retry时，可以使用这个方法
     */
    @Synchronized
    fun hasNext() {
        // One-shot flag: the next showLoading returns without showing or counting, and clears it.
        hasNext = true
    }

    /**
     * 外部 隐藏Loading
     */
    @Synchronized
    fun hideLoading() {
        if (isError || isEmpty) return
        if (isFirstLoading) {
            // Example: three first-phase showLoading calls give 3; the third hideLoading reaches
            // 0, shows the content and switches to the dialog phase.
            firstLoadingCount--
            if (firstLoadingCount > 0) {
                return
            } else if (firstLoadingCount == 0) {
                mLoadingAndRetryManager?.showContent()
                isFirstLoading = false
                isLoading = false
            } else {
                isFirstLoading = false
                isLoading = false
                firstLoadingCount = 0
            }
        } else {
            // Only reaching exactly 0 hides the dialog and clears isLoading.
            waitDialogCount--
            if (waitDialogCount == 0) {
                activity?.hideWaitDialog()
                isLoading = false
            }
        }
    }

    /**
     * 重置状态
     */
    @Synchronized
    fun reset() {
        isFirstLoading = true
        firstLoadingCount = 0
        waitDialogCount = 0
        isError = false
        isEmpty = false
        isLoading = false
        hasNext = false
    }

    /**
     * 外部 显示 空Loading
     */
    @Synchronized
    fun showEmpty(text: String? = "") {
        if (isError || isEmpty) return
        isEmpty = true
        if (text.isNullOrBlank()) {
            mLoadingAndRetryManager?.showEmpty()
        } else {
            mLoadingAndRetryManager?.showEmpty(text)
        }
        isLoading = false
        // Later hideLoading calls return early once isEmpty is set, so any wait dialog still
        // pending is hidden here and its count cleared.
        if (!isFirstLoading && waitDialogCount > 0){
            waitDialogCount = 0
            activity?.hideWaitDialog()
        }
    }

    /**
     * 外部 显示Loading
     */
    @Synchronized
    fun showLoading() {
        if (isError || isEmpty) return
        if (hasNext) {
            hasNext = false
            return
        }
        if (isFirstLoading) {
            if (firstLoadingCount == 0) {
                mLoadingAndRetryManager?.showLoading()
                isLoading = true
            }
            firstLoadingCount++
        } else {
            if (waitDialogCount == 0) {
                activity?.showWaitDialog()
                isLoading = true
            }
            waitDialogCount++

        }
    }

    /**
     * 外部 显示重试
     */
    @Synchronized
    fun showRetry() {
        if (isError || isEmpty) return
        isError = true
        mLoadingAndRetryManager?.showRetry()
        isLoading = false
        if (!isFirstLoading && waitDialogCount > 0){
            waitDialogCount = 0
            activity?.hideWaitDialog()
        }
    }
}
