/*
 * Holds a message with its replies; the outer fields are lateinit, so reading one before it is
 * assigned throws.
 */
package com.lanmetix.yishionbusinessschool.bean

class PinlunBean {

    lateinit var MessageId: String
    lateinit var MessageContent: String
    lateinit var CreateDate: String
    lateinit var UserName: String
    lateinit var ReplyList: List<ReplyListBean>


    class ReplyListBean {

        var ReplyId: String? = null
        var ReplyContent: String? = null
        var CreateDate: String? = null

    }
}
