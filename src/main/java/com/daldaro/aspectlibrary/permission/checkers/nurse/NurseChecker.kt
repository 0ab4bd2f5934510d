/*
 * Runs the nurse level of a permission chain: it either passes control on or sends the user
 * through nurse certification or one of several prompt UIs. check() picks a branch from the user's
 * nurse status and two setting flags. Each branch ends in nextChecker.check, observer.ok() or
 * observer.failure with a numeric PException code: 11 when certification fails, 12 when a prompt
 * is intercepted, 13 while under review, and 2 when no role type is chosen. The rejected branch
 * can leave the nurse flow entirely by building and running another checker chain for role type 1.
 */
package com.daldaro.aspectlibrary.permission.checkers.nurse

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor
import com.daldaro.aspectlibrary.permission.RoleTypeSupplier
import com.daldaro.aspectlibrary.permission.checkersOfRange
import com.daldaro.aspectlibrary.permission.linkCheckers
import com.daldaro.aspectlibrary.permission.maxRoleIdOf
import com.daldaro.aspectlibrary.permission.minRoleId
import com.daldaro.aspectlibrary.permission.minRoleIdOf
import com.daldaro.aspectlibrary.permission.notDuplicate
import com.daldaro.aspectlibrary.permission.roleIdsOfRoleTypeEquals
import com.daldaro.aspectlibrary.permission.roleTypeOf
import com.daldaro.aspectlibrary.permission.runFromMinChecker
import com.daldaro.aspectlibrary.permission.isNurse
import com.daldaro.aspectlibrary.permission.isNurseCertificationRejected
import com.daldaro.aspectlibrary.permission.isNurseCertificationUnderReview

/**
 *@描述: 护士的校验器
 *
 * 1. 校验是否已经是护士,如果是,         则启动下一个校验器
 * 2. 如果不是,校验是否在认证审核中,     如果是, 则显示审核中的ui
 * 3. 如果已经被驳回, 按设置显示被驳回的ui, 或显示认证前的提示ui, 或直接进入护士认证
 * 4. 其他情况, 按设置显示认证前的提示ui, 或直接进入护士认证
 * 5. 护士认证失败, 则走失败回调, 认证成功, 则启动下一个校验器
 */
class NurseChecker : PLevelChecker() {

    /**
     * 显示被驳回的ui
     */
    private fun showRejectedUi(data: PData, observer: PCheckObserver) {
        // Reached only for rejected users when the rejected-tip setting is on, so this UI must be
        // registered by then or an IllegalStateException is thrown.
        val nurseCertificationRejectedUi = PRepository.requiredUis.nurseCertificationRejectedUi ?: throw java.lang.IllegalStateException("please set nurseCertificationRejectedUi")
        nurseCertificationRejectedUi(data, object : PermissionInterceptor{
            override fun intercept(intercept: Boolean) {
                // True means the user declined on the rejected UI, which ends the check with code
                // 12.
                if (intercept){
                    observer.failure(PException(12))
                }else {
                    // The !! throws a NullPointerException if PRepository has no role list for
                    // this permissionId.
                    val permissionRoles: List<String> = PRepository.rolesOf(data.permissionId)!!
                    // Role ids are reduced to their role types, without duplicates, so two
                    // permitted roles of the same type offer that type only once in the list UI.
                    val roleTypes : IntArray = permissionRoles.map{ roledId -> roleTypeOf(roledId)}.notDuplicate().toIntArray()
                    PRepository.requiredUis.roleListUi(data, roleTypes, object : RoleTypeSupplier{
                        override fun choiceRoleTypeOf(roleType: Int?, titltType: Int?) {
                            when (roleType) {
                                // Type 2 restarts nurse certification, so a successful retry still
                                // reaches nextChecker.
                                2 -> startNurseCertification(data, observer)
                                // Type 1 hands the check to a separate chain starting at that
                                // type's lowest role id. The chain ends at the smallest permitted
                                // role id of type 1 if any exist, otherwise at the type's highest
                                // role id.
                                1 -> {
                                    // 筛获出权限范围内的角色类型
                                    val roleIds = roleIdsOfRoleTypeEquals(1, permissionRoles)
                                    // 获取角色的最小值当作最小权限id
                                    val minRoleId = minRoleIdOf(roleType)
                                    // 获取最大权限id，如果存在有效的roleIds,则取roleIds的minRoleId,如果不存在, 则取roleType里的最大值
                                    val maxRoleId = if (roleIds.size > 0) minRoleId(roleIds) else maxRoleIdOf(roleType!!)
                                    // 连接成链表
                                    val linkeCheckers = checkersOfRange(minRoleId,maxRoleId).linkCheckers()
                                    // run
                                    linkeCheckers.runFromMinChecker(data, observer)
                                }
                                // A null choice means nothing was picked and is reported as
                                // failure code 2.
                                null -> observer.failure(PException(2))
                                else -> throw java.lang.IllegalArgumentException("unknown roleType:$roleType")
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * 显示护士认证前的提示ui
     */
    private fun showUiBeforePassiveToDoctorCertification(data: PData, observer: PCheckObserver) {
        // Reached when the before-certification tip setting is on, so this UI must be registered
        // or an IllegalStateException is thrown.
        val beforePassiveToNurseCertificationUi = PRepository.requiredUis.beforePassiveToNurseCertificationUi ?: throw IllegalStateException("please set beforePassiveToNurseCertificationUi")
        beforePassiveToNurseCertificationUi(data, object : PermissionInterceptor{
            override fun intercept(intercept: Boolean) {
                if (intercept){
                    observer.failure(PException(12))
                }else {
                    // Only a non-intercepted prompt leads on to certification.
                    startNurseCertification(data, observer)
                }
            }
        })
    }

    /**
     * 显示护士认证审核中的ui
     */
    private fun showUnderReviewUi(data: PData, observer: PCheckObserver) {
        // The intercept flag is ignored: a user under review always fails here with code 13,
        // whatever the UI reports.
        PRepository.requiredUis.nurseCertificationUnderReviewUi(data, object : PermissionInterceptor{
            override fun intercept(intercept: Boolean) {
                observer.failure(PException(13))
            }
        })
    }

    /**
     * 启动护士认证
     */
    private fun startNurseCertification(data: PData, observer: PCheckObserver){
        // The outcome arrives through the lambda, so the chain continues only when the
        // certification call invokes it.
        PRepository.permissionUsers.startNurseCertification(data){ success ->
            if (success){
                // If this checker is the last link, observer.ok() completes the whole permission
                // check.
                nextChecker?.check(data, observer) ?: observer.ok()
            }else {
                observer.failure(PException(11))
            }
        }
    }

    /**
     * The branches are tested in order and the first match wins, so an existing nurse passes
     * straight on before the review or rejection states are looked at.
     */
    override fun check(data: PData, observer: PCheckObserver) {
        when {
            isNurse() -> nextChecker?.check(data, observer) ?: observer.ok()
            isNurseCertificationUnderReview() -> showUnderReviewUi(data, observer)
            isNurseCertificationRejected() -> {
                when {
                    // The rejected-tip flag takes precedence over the before-certification tip;
                    // the !! on each setting throws if its value is unset.
                    PRepository.pSettingManager.permissionSettings.isTipCertificationRejectedOption.value!! -> showRejectedUi(data, observer)
                    PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value!! -> showUiBeforePassiveToDoctorCertification(data, observer)
                    else -> startNurseCertification(data, observer)
                }
            }
            else -> when {
                // Users who were never rejected ignore the rejected-tip flag and see only the
                // before-certification tip, if it is enabled.
                PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value!! -> showUiBeforePassiveToDoctorCertification(data, observer)
                else -> startNurseCertification(data, observer)
            }
        }
    }
}
