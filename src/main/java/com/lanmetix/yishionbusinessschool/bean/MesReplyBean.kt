/*
 * Holds a user's reply text to the message with the given id.
 */
package com.lanmetix.yishionbusinessschool.bean

data class MesReplyBean(
    var UserName: String,
    var MessageId:String,
    var ReplyContent: String
)
