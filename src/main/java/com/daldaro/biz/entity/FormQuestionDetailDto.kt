/*
 * Carries one form's details for a patient and conversation. Its items are in dataList as Data
 * values, and channel and opUsr stay untyped as Any.
 */
package com.daldaro.biz.entity

data class FormQuestionDetailDto(
        val channel: Any,
        val code: String,
        val contentType: Int,
        val conversationId: String,
        val dataList: List<Data>,
        val name: String,
        val opUsr: Any,
        val patientCustomerId: String,
        val patientId: Long,
        val taskPatientId: Int,
        val taskPatientSourceType: Int,
        val type: Int
)
