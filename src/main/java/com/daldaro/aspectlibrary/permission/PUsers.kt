/*
 * Exposes the current user's role id, medical title and certification status, and starts login or
 * certification flows with a Boolean result. Each property builds a new AbstractUserControl on
 * every read and maps the user to one field, so nothing is cached between reads. Each start method
 * hands the PData to the PermissionActions that Permission's init stored in PRepository. It also
 * passes an ExecuteAuthority built from pData.permissionId, whose callback is reduced to true or
 * false.
 */
package com.daldaro.aspectlibrary.permission

import com.daldaro.aspectlibrary.authority.core.AbstractUserControl
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority
import com.daldaro.aspectlibrary.authority.core.ExecuteResultCallback
import com.daldaro.aspectlibrary.authority.exception.AuthorityException

class PUsers {

    /**
     * 当前用户职业身份标识
     */
    val roleId: String?
        get() = AbstractUserControl()
                .mapNullableUser { it.roleId }

    /**
     * 医生，护士职称
     */
    val medicalTitle: String?
        get() = AbstractUserControl().mapNullableUser { it.userMedicalTitle }

    /**
     * 认证状态
     */
    val certificationStatus: Int?
        get() = AbstractUserControl().mapNullableUser { it.authState }


    /**
     * All five start methods share this shape; only the PermissionActions method they call
     * differs.
     */
    fun startNurseCertification(pData: PData, callback: (Boolean) -> Unit) {
        PRepository
                .permissionActions
                .startNurseCertification(pData, pData.permissionId.toExecuteAuthority(callback))
    }

    fun startV1DoctorCertification(pData: PData, callback: (Boolean) -> Unit) {
        PRepository
                .permissionActions
                .startV1DoctorCertification(pData, pData.permissionId.toExecuteAuthority(callback))
    }

    fun startV2DoctorCertification(pData: PData, callback: (Boolean) -> Unit) {
        PRepository
                .permissionActions
                .startV2DoctorCertification(pData, pData.permissionId.toExecuteAuthority(callback))

    }

    fun startV1ManufacturersCertification(pData: PData, callback: (Boolean) -> Unit) {
        PRepository
                .permissionActions
                .startV1ManufacturersCertification(pData, pData.permissionId.toExecuteAuthority(callback))
    }

    fun startLogin(pData: PData, callback: (Boolean) -> Unit) {
        PRepository
                .permissionActions
                .startLogin(pData, pData.permissionId.toExecuteAuthority(callback))
    }


    /**
     * Adapts the Boolean callback: any failure, whatever the exception, reports false, and success
     * reports true while nextOrderInvalidate is dropped.
     */
    private fun Int.toExecuteAuthority(callback: (Boolean) -> Unit): ExecuteAuthority = ExecuteAuthority.of(
            this,
            object : ExecuteResultCallback {
                override fun onFailure(e: AuthorityException?) {
                    callback.invoke(false)
                }

                override fun onSuccess(nextOrderInvalidate: Boolean) {
                    callback.invoke(true)
                }
            }
    )
}
