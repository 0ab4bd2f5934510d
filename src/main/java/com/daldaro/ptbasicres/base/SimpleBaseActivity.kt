/*
 * Fixes the onCreate order for subclasses: onBeforeSetContentLayout, then setContentView with
 * getLayoutResID, then setStatusBarColor, then onInitView, and each hook except getLayoutResID
 * does nothing by default.
 */
package com.daldaro.ptbasicres.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class SimpleBaseActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentLayout()
        setContentView(getLayoutResID())
        setStatusBarColor()

        onInitView()
    }

    open fun onInitView() {

    }

    open fun setStatusBarColor(){

    }

    open fun onBeforeSetContentLayout() {

    }

    abstract fun getLayoutResID(): Int
}
