/*
 * Carries one patient record that Gson reads from JSON and Android passes between components as a
 * Parcelable. writeToParcel writes the twelve strings in constructor order and then isSelect.
 * Creator.createFromParcel reads them back in that same order, so the two methods must always
 * change together. CREATOR is the static field Android looks up to rebuild an instance.
 */
package com.daldaro.health.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MinePatientEntity(
    @SerializedName("patientBirthday")
    val patientBirthday: String?,//患者的出生日期
    @SerializedName("patientCertificateCode")
    val patientCertificateCode: String?,//证件号码
    @SerializedName("patientCertificateType")
    val patientCertificateType: String?,//证件类型
    @SerializedName("patientName")
    val patientName: String?,//患者姓名
    @SerializedName("patientSex")
    val patientSex: String?,//患者性别
    @SerializedName("sourcePatientId")
    val sourcePatientId: String?,//患者id
    @SerializedName("sourceType")
    val sourceType: String?,//来源
    @SerializedName("relationType")
    val relationType: String?,//关系类型
    @SerializedName("sourcePatientMobile")
    val sourcePatientMobile: String?,//患者手机号
    @SerializedName("patientCertificateStatus")
    val patientCertificateStatus: String?,//证件补充状态
    @SerializedName("needSupplement")
    val needSupplement: String?,//是否需要补充
    @SerializedName("patientAge")
    val patientAge: String?,//患者年龄
    var isSelect:Boolean? = false
):Parcelable {
    /**
     * A parcel stores no field names, so each value is identified only by its position.
     * writeString accepts null, so every nullable string round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(patientBirthday)
            writeString(patientCertificateCode)
            writeString(patientCertificateType)
            writeString(patientName)
            writeString(patientSex)
            writeString(sourcePatientId)
            writeString(sourceType)
            writeString(relationType)
            writeString(sourcePatientMobile)
            writeString(patientCertificateStatus)
            writeString(needSupplement)
            writeString(patientAge)
            // presence flag first, then the value
            val select = isSelect
            // isSelect takes one or two ints: null writes a single 0, true writes 1 then 1, and
            // false writes 1 then 0.
            if (select == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (select) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances by reading fields in the order writeToParcel wrote them. Any new property
     * needs a matching write there and a read here.
     */
    class Creator : Parcelable.Creator<MinePatientEntity> {
        override fun createFromParcel(parcel: Parcel): MinePatientEntity {
            // Arguments are positional: the twelve readString calls fill the string properties in
            // declaration order. The last argument reads the flag int and, only when it is
            // nonzero, reads a second int in which 0 means false. For example, ints 1, 0 give
            // false, and a single 0 gives null.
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Supplies an empty array of the requested size for unmarshalling several instances at
         * once.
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
