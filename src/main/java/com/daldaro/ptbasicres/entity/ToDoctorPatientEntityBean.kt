/*
 * Holds one patient record for the doctor side, filled by Gson from the JSON keys named in each
 * SerializedName, and makes it Parcelable so it can cross Android component boundaries.
 * writeToParcel writes the fields in one fixed order, and the secondary constructor reads them
 * back in that same order. Strings go straight into the parcel, while each nullable Int and the
 * nullable Boolean is preceded by a presence flag. CREATOR is the entry point the platform calls
 * to rebuild instances from a Parcel.
 */
package com.daldaro.ptbasicres.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 *
 *  checkinConsultNum: 候诊序号
 *  conversationId: 会话 id
 *  conversationType: 会话类型
 *  counselId: issueId
 *  dialogId: BmGroupId
 *  isPrivateDactorVip: 专属医生
 *  patientAge: 年龄
 *  patientAgeInfo: 年龄情况
 *  patientCertificateStatus: 1是不显示，2是显示，3是续方
 *  patientGender: 性别
 */
@Keep
data class ToDoctorPatientEntityBean(
    @SerializedName("checkinConsultNum")
    val checkinConsultNum: String? = "",
    @SerializedName("consultStatus")
    val consultStatus:  Int? = 0,
    @SerializedName("conversationId")
    val conversationId: String? = "",
    @SerializedName("conversationType")
    val conversationType: String? = "",
    @SerializedName("counselId")
    val counselId: String? = "",
    @SerializedName("dialogId")
    val dialogId: String? = "",
    @SerializedName("isAppointFaceCounsel")
    val isAppointFaceCounsel:String? = "",
    @SerializedName("isPrivateDactorVip")
    val isPrivateDactorVip:String? = "",
    @SerializedName("needSupplement")
    val needSupplement: Int? = 0,
    @SerializedName("patientAge")
    var patientAge: Int? = 0,
    @SerializedName("patientAgeInfo")
    val patientAgeInfo: String? = "",
    @SerializedName("patientCertificateStatus")
    val patientCertificateStatus: Int? = 0,
    @SerializedName("patientGender")
    val patientGender: String? = null,
    @SerializedName("patientId")
    val patientId: String? = "",
    @SerializedName("patientName")
    var patientName: String? = "",
    var isSelect: Boolean? = false,
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("idCard")
    var idCard: String? = ""
): Parcelable{
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Parcels carry no field names, so this order must match the constructor's reads field for
     * field; moving or adding a write without changing the reads shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkinConsultNum)
        writeNullableInt(parcel, consultStatus)
        parcel.writeString(conversationId)
        parcel.writeString(conversationType)
        parcel.writeString(counselId)
        parcel.writeString(dialogId)
        parcel.writeString(isAppointFaceCounsel)
        parcel.writeString(isPrivateDactorVip)
        writeNullableInt(parcel, needSupplement)
        writeNullableInt(parcel, patientAge)
        parcel.writeString(patientAgeInfo)
        writeNullableInt(parcel, patientCertificateStatus)
        parcel.writeString(patientGender)
        parcel.writeString(patientId)
        parcel.writeString(patientName)
        // Copies the mutable property to a local so the null check and the write see the same
        // value, and the compiler can smart-cast it to Boolean.
        val select = isSelect
        if (select == null) {
            // Presence flag 0 marks null; the reader then reads no value for this field.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored as an int. For false the parcel gets 1, 0, which reads back as non-null and
            // then 0 != 0, giving false.
            parcel.writeInt(if (select) 1 else 0)
        }
        // phone and idCard come last, so they are read last.
        parcel.writeString(phone)
        parcel.writeString(idCard)
    }

    /**
     * For null this writes a single 0; for 5 it writes 1 then 5. Both match the constructor's `if
     * (parcel.readInt() == 0) null else parcel.readInt()`.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToDoctorPatientEntityBean> {
            override fun createFromParcel(parcel: Parcel): ToDoctorPatientEntityBean {
                return ToDoctorPatientEntityBean(parcel)
            }

            override fun newArray(size: Int): Array<ToDoctorPatientEntityBean?> {
                // Elements start as null and are filled in by the caller.
                return arrayOfNulls(size)
            }
        }
    }
}
