/*
 * Bundles the UI callbacks a permission flow can show into one immutable value: a role list, a
 * role mismatch, a step before a passive jump to login, and, for each certification kind, screens
 * for under review, rejected, and before a passive jump to certification. Each callback receives
 * the PData being handled, plus a PermissionInterceptor, or a RoleTypeSupplier for the role list.
 */
package com.daldaro.aspectlibrary.permission

/**
 * Only the role list, role mismatch and four under-review callbacks must be supplied; the other
 * nine default to null. As a data class, copy can swap single callbacks, and equality compares all
 * fifteen function fields.
 */
data class PUis(
    /**
     * 角色列表。
     */
    val roleListUi:(PData, IntArray, RoleTypeSupplier) -> Unit,
    /**
     * 角色不匹配。
     */
    val roleNotMatchUi: (PData,Int,IntArray,PermissionInterceptor) -> Unit,

    /**
     * 登录：被动跳转登录之前。
     */
    val beforePassiveToLoginUi: ((PData, PermissionInterceptor) -> Unit)? = null,

    /**
     * 一类证:审核中。
     */
    val v1DoctorCertificationUnderReviewUi:(PData, PermissionInterceptor) -> Unit,
    /**
     * 一类证:审核不通过。
     */
    val v1DoctorCertificationRejectedUi:((PData, PermissionInterceptor) -> Unit)?=null,
    /**
     * 一类证:被动跳转认证之前。
     */
    val beforePassiveToV1DoctorCertificationUi: ((PData, PermissionInterceptor) -> Unit)?=null,


    /**
     * 二类证:审核中。
     */
    val v2DoctorCertificationUnderReviewUi:(PData, PermissionInterceptor) -> Unit,

    val v2DoctorCertificationRejectedUi:((PData, PermissionInterceptor) -> Unit)? = null,

    val beforePassiveToV2DoctorCertificationUi: ((PData, PermissionInterceptor) -> Unit)? = null,

    /**
     * 护士证:审核中。
     */
    val nurseCertificationUnderReviewUi:(PData, PermissionInterceptor) -> Unit,
    /**
     * 护士证:审核不通过。
     */
    val nurseCertificationRejectedUi:((PData, PermissionInterceptor) -> Unit)? = null,

    val beforePassiveToNurseCertificationUi: ((PData, PermissionInterceptor) -> Unit)? = null,

    /**
     * 厂商一类证:审核中。
     */
    val v1ManufacturersCertificationUnderReviewUi:(PData, PermissionInterceptor) -> Unit,
    /**
     * 厂商一类证:审核不通过。
     */
    val v1ManufacturersCertificationRejectedUi:((PData, PermissionInterceptor) -> Unit)? = null,


    val beforePassiveToV1ManufacturersCertificationUi: ((PData, PermissionInterceptor) -> Unit)? = null
)
