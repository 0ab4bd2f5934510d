/*
 * Declares a singleton object with no members, state or behaviour.
 */
package com.daldaro.ptbasicres

object SPreferenceUtil
