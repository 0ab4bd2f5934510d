package com.daldaro.health.login

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for the login inputs: callers override only afterTextChanged.
 */
abstract class SmsCodeTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
