/*
 * Callback through which a feedback row hands its content and title to the host.
 */
package com.daldaro.health.adapter

interface IFeedbackItemClickCall {

    fun onItemClick(context: String?, title: String?)
}
