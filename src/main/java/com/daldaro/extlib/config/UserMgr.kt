/*
 * Keeps the current user's record as JSON in preferences under one key and serves its fields
 * through in-memory caches. The user property parses the stored JSON on each access and returns
 * null when nothing is stored. Cached fields fill lazily from that record when empty. setUser
 * writes all caches and saves the record. The set/update methods reload the record, change one
 * field and save it through setUser.
 */
package com.daldaro.extlib.config

import android.text.TextUtils
import com.daldaro.commlibrary.preferences.SavePreferences
import com.daldaro.extlib.utils.GsonUtil

object UserMgr {

    private const val SP_USER_INFO = "userInfo"

    const val STEP_1 = 0//customer_step  0 主诉，1基本信息
    const val STEP_2 = 1
    const val STEP_3 = 2
    const val STEP_4 = 3

    // 为 -1 时从本地保存的用户信息中读取
    var step: Int = -1
        /**
         * -1 means not loaded: the getter copies the stored record's step into the cache, so a
         * stored step of 2 returns 2 from then on. With no stored record it stays -1 and is
         * re-read on the next call. It is renamed for the JVM so it does not clash with getStep()
         * below.
         */
        @JvmName("stepValue") get() {
            if (field == -1) {
                field = user?.step ?: -1
            }
            return field
        }
        private set
    @get:JvmName("userIdValue")
    var userId: String? = ""
    val customerId: String?
        @JvmName("customerIdValue") get() = user?.customerId
    var userMobile: String? = ""
    val userPhoneMobile: String?
        @JvmName("userPhoneMobileValue") get() = user?.userMobile
    var planCode: String? = null
        @JvmName("planCodeValue") get() {
            // A null or empty cache is refilled from the stored record on every call, so an empty
            // stored planCode is re-read each time.
            if (field.isNullOrEmpty()) {
                field = user?.planCode
            }
            return field
        }
        private set
    var patientName: String? = ""
    var groupCode: String? = null
        @JvmName("groupCodeValue") get() {
            if (field.isNullOrEmpty()) {
                field = user?.groupCode
            }
            return field
        }
        private set
    private var patientId: String? = ""// 患者id
    @set:JvmName("setOnlineValue")
    var isOnline:Boolean = false
    private var conversationId:String? = ""
    private var doctorName:String? = ""
    private var taskPatientId:String? = ""

    val user:UserInfo?
        @JvmName("userValue") get() {
            // This parses the JSON on every access, so each call yields a fresh object. Edits to
            // it persist only when passed back to setUser.
            val userInfo = SavePreferences.getString(SP_USER_INFO)
            if (TextUtils.isEmpty(userInfo)) {
                return null
            }
            return GsonUtil.getGson().fromJson(userInfo, UserInfo::class.java)
        }

    /**
     * 退出登录
     */
    fun logout() {
        // Only the stored JSON is removed. Cached fields keep their values, and their getters
        // return them while non-empty.
        SavePreferences.removeData(SP_USER_INFO)
    }

    // Kotlin callers use both the property and the Java getter form of these members.
    fun getStep() = step
    fun getUserId() = userId
    fun getCustomerId() = customerId
    fun getUserPhoneMobile() = userPhoneMobile
    fun getPlanCode() = planCode
    fun getGroupCode() = groupCode
    fun setOnline(online: Boolean) { isOnline = online }
    fun getUser() = user
    val currentPatientId: String?
        @JvmName("currentPatientIdValue") get() = getCurrentPatientId()

    //获取当前聊天用户
    fun getCurrentPatientId():String?{
        return user?.patientId
    }

    //获取当前医生名字
    fun getDoctorName():String?{
        // Same lazy fill as planCode: an empty cache is refilled from the stored record.
        if (doctorName.isNullOrEmpty()) {
            doctorName = user?.doctorName
        }
        return doctorName
    }

    //获取当前会话id
    fun getConversationId():String?{
        if (conversationId.isNullOrEmpty()) {
            conversationId = user?.conversationId
        }
        return conversationId
    }

    fun getTaskPatientIdId():String?{
        if (taskPatientId.isNullOrEmpty()) {
            taskPatientId = user?.taskPatientId
        }
        return taskPatientId
    }


    fun setUser(userInfo:UserInfo){
        step = userInfo.step
        planCode = userInfo.planCode
        groupCode = userInfo.groupCode
        patientId = userInfo.patientId
        conversationId = userInfo.conversationId
        doctorName = userInfo.doctorName
        taskPatientId = userInfo.taskPatientId
        // The caches are set first, then the whole record is serialized and replaces the stored
        // JSON.
        SavePreferences.setData(SP_USER_INFO,GsonUtil.toJSONStr(userInfo))
    }

    /**
     * 修改当前用户的patientId
     */
    fun setCurrentPatientId(patientId: String) {
        // With no stored record the call does nothing, not even updating the cache.
        val customer = user
        customer?.let {
            // this. is needed because the parameter shadows the field.
            this.patientId = patientId
            it.patientId = patientId
            setUser(it)
        }
    }

    /**
     * 修改当前用户行动的conversationId
     */
    fun setConversationId(conversationId: String) {
        val customer = user
        customer?.let {
            this.conversationId = conversationId
            it.conversationId = conversationId
            setUser(it)
        }
    }

    /**
     * 修改当前用户的doctorName
     */
    fun setDoctorName(name: String) {
        val customer = user
        customer?.let {
            doctorName = name
            it.doctorName = name
            setUser(it)
        }
    }

    /**
     * 修改当前用户行动的step
     */
    fun updateStep(step: Int) {
        val customer = user
        customer?.let {
            customer.step = step
            this.step = step
            setUser(it)
        }
    }

    /**
     * 修改当前用户行动的planCode
     */
    fun updatePlanCode(planCode: String) {
        val customer = user
        customer?.let {
            customer.planCode = planCode
            this.planCode = planCode
            setUser(it)
        }
    }


    /**
     * 修改当前用户行动的groupCode
     */
    fun updateGroupCode(groupCode: String) {
        val customer = user
        customer?.let {
            customer.groupCode = groupCode
            this.groupCode = groupCode
            setUser(it)
        }
    }
}
