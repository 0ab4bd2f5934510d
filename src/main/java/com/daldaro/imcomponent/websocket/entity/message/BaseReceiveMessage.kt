/*
 * Mutable holder for a received websocket message, identified by cmd and carrying its text in msg
 * alongside conversation, request and message ids.
 */
package com.daldaro.imcomponent.websocket.entity.message

open class BaseReceiveMessage {
    var pushNickName: String? = null
    var conversationId: String? = null
    var requestId: String? = null
    var messageId: String? = null
    var msg: String? = null
    var cmd = 0
    var sequence: Long = 0

    constructor() {}
    constructor(cmd: Int, msg: String) {
        this.cmd = cmd
        this.msg = msg
    }

    /**
     * Prints only cmd, msg and messageId.
     */
    override fun toString(): String {
        return "WebSocketMsg{" +
                "cmd=" + cmd +
                ", msg='" + msg + '\'' +
                ", msgId='" + messageId + '\'' +
                '}'
    }
}
