/*
 * Home module contract: starts its screen, supplies the home and health-square fragments, and
 * refreshes a fragment or its unread pre-consultation count.
 */
package com.daldaro.biz.services

import android.content.Context
import com.daldaro.ptbasicres.base.BaseFragment

interface HomeModuleService {

    fun showActivity(context: Context)
    fun getHomeFragment() : BaseFragment

    fun getHealthSquareFragment(): BaseFragment

    fun refreshFragment(fragment: BaseFragment)

    fun refreshPreConsultationNum(fragment: BaseFragment, unReadNum: String)

}
