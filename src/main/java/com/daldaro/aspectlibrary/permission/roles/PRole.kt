/*
 * Role enums implement this to expose their id as a String.
 */
package com.daldaro.aspectlibrary.permission.roles

/**
 * What the role enums share: the role id the permission checks compare.
 */
interface PRole {
    val roleId: String
}
