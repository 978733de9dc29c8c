/*
 * Holds a user name and a reply ID, both as mutable strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class TaskAdoptBean(
        var UserName: String,
        var ReplyId: String
)
