/*
 * Mutable data class holding a user name, reply ID and flag as strings, compared by value.
 */
package com.lanmetix.yishionbusinessschool.bean

data class VoteBean (

        var UserName: String,
        var ReplyId: String,
        var Flag: String
)
