package com.daldaro.aspectlibrary.permission

/**
 * Callback through which the role list UI hands back the role type the user picked.
 */
interface RoleTypeSupplier {

    /**
     * 选择要认证(申请|重新申请)的身份类型UI回调
     * @param roleType [Roles]
     * @param titltType 加V或者加橙色V Title类型 0普通,1加Title,2加橙色Title
     */
    fun choiceRoleTypeOf(@Roles roleType: Int?, titltType: Int? = 0)
}
