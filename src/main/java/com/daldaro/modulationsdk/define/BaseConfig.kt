/*
 * Holds process-wide settings in a companion object: a mutable base-URL key, a text-size name, a
 * page-to-scene map, and a card-style flag that is read again from preferences on every access.
 */
package com.daldaro.modulationsdk.define

import com.daldaro.commlibrary.preferences.SavePreferences

class BaseConfig {
    companion object {
        const val KEY_MODULATION_CARD_STYLE_SHOW = "KEY_MODULATION_CARD_STYLE_SHOW"
        var BASE_URL_MODULATION = "BASE_URL_ALLIN"

        val modulationCardStyleShowState: Boolean
            get() = SavePreferences.getBoolean(KEY_MODULATION_CARD_STYLE_SHOW, false)

        var SELECT_TEXT_SIZE_NAME = ""

        val pageSceneMapping: MutableMap<Int, String> = HashMap()
    }
}
