/*
 * Holds a user name, a task ID and reply content as strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class TaskresponseBean(
        var UserName: String,
        var TaskId:String,
        var ReplyContent: String
)
