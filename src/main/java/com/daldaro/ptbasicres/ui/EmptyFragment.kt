/*
 * Supplies the empty-page layout to BaseFragment; onDestroyView only defers to the superclass.
 */
package com.daldaro.ptbasicres.ui

import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.base.BaseFragment

/**
 * @description  空页面 fragment
 */
class EmptyFragment : BaseFragment() {
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_empty
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
