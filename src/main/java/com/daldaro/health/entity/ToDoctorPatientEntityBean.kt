/*
 * Holds one patient entry that Gson fills from JSON using the SerializedName keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel stores values by position and not by name.
 * Each nullable Int and the nullable isSelect flag are stored as a presence int followed by the
 * value, so null survives the round trip. CREATOR is how the framework rebuilds instances and
 * arrays from a Parcel.
 */
package com.daldaro.health.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ToDoctorPatientEntityBean(@SerializedName("checkinConsultNum") val checkinConsultNum: String? = "",
                                     @SerializedName("consultStatus") val consultStatus: Int? = 0,
                                     @SerializedName("conversationId") val conversationId: String? = "",
                                     @SerializedName("conversationType") val conversationType: String? = "",
                                     @SerializedName("counselId") val counselId: String? = "",
                                     @SerializedName("dialogId") val dialogId: String? = "",
                                     @SerializedName("isAppointFaceCounsel") val isAppointFaceCounsel: String? = "",
                                     @SerializedName("isPrivateDactorVip") val isPrivateDactorVip: String? = "",
                                     @SerializedName("needSupplement") val needSupplement: Int? = 0,
                                     @SerializedName("patientAge") var patientAge: Int? = 0,
                                     @SerializedName("patientAgeInfo") val patientAgeInfo: String? = "",
                                     @SerializedName("patientCertificateStatus") val patientCertificateStatus: Int? = 0,
                                     @SerializedName("patientGender") val patientGender: String? = null,
                                     @SerializedName("patientId") val patientId: String? = "",
                                     @SerializedName("patientName") var patientName: String? = "",
                                     //页面选中效果
                                     var isSelect: Boolean? = false) : Parcelable {
    // Reads values back in exactly the order writeToParcel writes them; a leading 0 means null,
    // otherwise the value follows, e.g. consultStatus 3 is stored as 1, 3 and read back as 3.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // isSelect is stored as 1 for true and 0 for false after its presence flag, so
                // true becomes 1, 1 and null becomes a single 0.
                parcel.readInt() != 0
            }) {
    }

    // Any field added, removed or moved here must change in the same position in the Parcel
    // constructor, or every later field is read from the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkinConsultNum)
        if (null == consultStatus) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultStatus)
        }
        parcel.writeString(conversationId)
        parcel.writeString(conversationType)
        parcel.writeString(counselId)
        parcel.writeString(dialogId)
        parcel.writeString(isAppointFaceCounsel)
        parcel.writeString(isPrivateDactorVip)
        if (null == needSupplement) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(needSupplement)
        }
        if (null == patientAge) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The non-null assertion is needed because patientAge is a var and cannot be
            // smart-cast after the null check.
            parcel.writeInt(patientAge!!)
        }
        parcel.writeString(patientAgeInfo)
        if (null == patientCertificateStatus) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(patientCertificateStatus!!)
        }
        parcel.writeString(patientGender)
        parcel.writeString(patientId)
        parcel.writeString(patientName)
        if (null == isSelect) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelect!!) 1 else 0)
        }
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The framework finds this companion through its required name CREATOR when unparceling.
    companion object CREATOR : Parcelable.Creator<ToDoctorPatientEntityBean> {
        override fun createFromParcel(parcel: Parcel): ToDoctorPatientEntityBean {
            return ToDoctorPatientEntityBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ToDoctorPatientEntityBean?> {
            return arrayOfNulls(size)
        }
    }
}
