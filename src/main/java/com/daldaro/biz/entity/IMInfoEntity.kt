/*
 * Keeps the messaging token, user id and app key as mutable nullable fields. Being Serializable,
 * it can travel in a Bundle or Intent extras.
 */
package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class IMInfoEntity(
        @SerializedName("imToken") var imToken: String? = null,
        @SerializedName("imUserId") var imUserId: String? = null,
        @SerializedName("bizAppkey") var bizAppkey: String? = null) : Serializable {

    /**
     * As a plain class, it gets no generated toString, so this one lists all three fields.
     */
    override fun toString(): String {
        return "IMInfoEntity(imToken=$imToken, imUserId=$imUserId, bizAppkey=$bizAppkey)"
    }
}
