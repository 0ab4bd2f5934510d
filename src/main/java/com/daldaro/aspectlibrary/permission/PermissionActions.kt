/*
 * Host-supplied actions that PUsers calls to start login and certification flows, each with the
 * request data and an ExecuteAuthority carrying its result callback.
 */
package com.daldaro.aspectlibrary.permission

import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority

interface PermissionActions {

    fun startNurseCertification(pData: PData, ea: ExecuteAuthority)

    fun startV1DoctorCertification(pData: PData, ea: ExecuteAuthority)

    fun startV2DoctorCertification(pData: PData, ea: ExecuteAuthority)

    fun startV1ManufacturersCertification(pData: PData, ea: ExecuteAuthority)

    fun startLogin(pData: PData, ea: ExecuteAuthority)

}
