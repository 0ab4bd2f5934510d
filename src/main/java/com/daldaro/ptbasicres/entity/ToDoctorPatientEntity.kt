package com.daldaro.ptbasicres.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 我的患者列表
 * type      缺省     说明
 * @totalCount     0       返回总数
 * @ patientList
 */
@Keep
data class ToDoctorPatientEntity(

    /*******返回总数*********/
    @SerializedName("totalCount")
    val totalCount: Int? = 0,

    /**患者列表*/
    @SerializedName("patientList")
    val patientList: ArrayList<ToDoctorPatientEntityBean>? = null
)
