/*
 * Declares the IM operations a consultation module offers: login and logout, and sending received,
 * withdrawn, acknowledged, HTTP-polled and offline messages, each given a ReceiveMessageIml.
 */
package com.daldaro.biz.services

interface ConsultationService {
    /**
     * im登录
     */
    fun loginIM()
    /**
     * im登出
     */
    fun logoutIm()
    /**
     * 发送消息，接收新的消息
     */
    fun sendMessage(message: ReceiveMessageIml)

    /**
     * 发送撤回消息
     */
    fun sendWithdrawMessage(message: ReceiveMessageIml)

    /**
     * 发送消息Ack
     */
    fun sendMessageAck(message: ReceiveMessageIml)

    /**
     * 发送新消息，通过接口拉取的HTTP发送的
     */
    fun sendNewMessageForLoopHttp(message: ReceiveMessageIml)

    /**
     * 发送离线消息
     */
    fun sendOfflineMessage(message: ReceiveMessageIml)
}
