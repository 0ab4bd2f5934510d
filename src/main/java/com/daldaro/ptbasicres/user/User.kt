/*
 * Holds a user's profile fields as a serializable object, with id starting empty and the other
 * fields null.
 */
package com.daldaro.ptbasicres.user

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class User : Serializable {
    var logoUrl: String? = null

    /**
     * 医生id
     */
    var id: String? = ""

    /**
     *真实的姓名
     */
    var trueName: String? = null
    var email: String? = null
    var mobile: String? = null
}
