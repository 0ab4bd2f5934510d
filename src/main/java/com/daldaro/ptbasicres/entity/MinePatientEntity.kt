/*
 * Holds one patient record, filled by Gson from the JSON keys named in SerializedName and passed
 * between Android components as a Parcelable. writeToParcel writes the twelve string fields in
 * constructor order, then the selection flag. Creator.createFromParcel reads them back in that
 * same order, so the two methods must always change together. The mutable isSelect flag marks
 * whether this patient is chosen.
 */
package com.daldaro.ptbasicres.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 我的患者列表
 * type    	           缺省        说明
 * @ isSelect         默认false        用于标识是否此患者被选中
 */
@Keep
data class MinePatientEntity(
    @SerializedName("patientBirthday")
    val patientBirthday: String?,
    @SerializedName("patientCertificateCode")
    val patientCertificateCode: String?,
    @SerializedName("patientCertificateType")
    val patientCertificateType: String?,
    @SerializedName("patientName")
    val patientName: String?,
    @SerializedName("patientSex")
    val patientSex: String?,
    @SerializedName("sourcePatientId")
    val sourcePatientId: String?,
    @SerializedName("sourceType")
    val sourceType: String?,
    @SerializedName("relationType")
    val relationType: String?,
    @SerializedName("sourcePatientMobile")
    val sourcePatientMobile: String?,
    @SerializedName("patientCertificateStatus")
    val patientCertificateStatus: String?,
    @SerializedName("needSupplement")
    val needSupplement: String?,
    @SerializedName("patientAge")
    val patientAge: String?,
    /**
     * 是否选中
     */
    var isSelect: Boolean? = false
) : Parcelable {
    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the constructor argument order used in createFromParcel, or
     * values would land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(patientBirthday)
        out.writeString(patientCertificateCode)
        out.writeString(patientCertificateType)
        out.writeString(patientName)
        out.writeString(patientSex)
        out.writeString(sourcePatientId)
        out.writeString(sourceType)
        out.writeString(relationType)
        out.writeString(sourcePatientMobile)
        out.writeString(patientCertificateStatus)
        out.writeString(needSupplement)
        out.writeString(patientAge)
        // 先写是否为空标记，再写选中值
        if (isSelect == null) {
            // The nullable Boolean is written as a marker plus a value: null writes 0 alone, true
            // writes 1 then 1, and false writes 1 then 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelect!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MinePatientEntity> {
        override fun createFromParcel(parcel: Parcel): MinePatientEntity {
            // The last argument reads the null marker first, and only reads a second int when the
            // marker is nonzero, which mirrors writeToParcel.
            return MinePatientEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Android uses this to build typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<MinePatientEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinePatientEntity> = Creator()
    }
}
