/*
 * Gives the base fragment its layout id and adds no view setup or cleanup of its own.
 */
package com.daldaro.health.fragment

import com.daldaro.ptbasicres.base.BaseFragment
import com.taldanor.health.R

// 单选题型
class SingleQuestionFragment : BaseFragment(){

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_single_question;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
