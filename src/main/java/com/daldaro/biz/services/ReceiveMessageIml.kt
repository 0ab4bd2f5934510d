/*
 * Carries the business fields of a received chat message on top of BaseReceiveMessage. Every field
 * except searchKey is read-only and starts at an empty string or -1, so an unset value can be told
 * apart from a real one. Only searchKey can be reassigned after construction.
 */
package com.daldaro.biz.services

import com.daldaro.imcomponent.websocket.entity.message.BaseReceiveMessage

class ReceiveMessageIml : BaseReceiveMessage() {
    /**
     * AppKey(业务代码，这些代码跟我们一起定，每一个值代表一个我们约定的业务)
     */
    val bizAppkey: String = ""

    /**
     * 业务消息创建时间(消息在开始发送时的时间)
     */
    val bizCreateTime: String = ""

    /**
     * 消息发送时间(消息真正发送时的时间)
     */
    val acceptTime: String = ""

    /**
     * 聊天类型(1:单聊, 2:群聊)
     */
    val chatType: Int = -1

    /**
     * 内容串(冗余自定义字段，便于列表展示)
     */
    val content: String = ""

    /**
     * 当前登陆人的accID（请勿更改）
     */
    val fromId: String = ""

    /**
     * 消息类型(1:文字, 2:图片, 3:视频 4:语音)
     */
    val msgType: Int = -1

    /**
     * 根据不同的groupId或toId 和 msgType，定义搜索词(目前至少包含title和文字类型内容串)
     */
    var searchKey: String = ""

    /**
     * 群ID或对端接收人ID
     */
    val toId: String = ""

    /**
     * Lists every business field by name, quoting the string fields, for logging. It does not
     * include anything inherited from BaseReceiveMessage.
     */
    override fun toString(): String {
        return "ReceiveMessageIml(bizAppkey='$bizAppkey'" +
                ",acceptTime='$acceptTime'" +
                ", bizCreateTime='$bizCreateTime'" +
                ", chatType=$chatType" +
                ", content='$content'" +
                ", fromId='$fromId'" +
                ", msgType=$msgType" +
                ", searchKey='$searchKey'" +
                ", toId='$toId'" +
                ")"
    }
}
