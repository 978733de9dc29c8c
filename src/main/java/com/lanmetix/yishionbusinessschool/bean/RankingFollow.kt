/*
 * Pairs a required target user name with an optional user name that defaults to null.
 */
package com.lanmetix.yishionbusinessschool.bean

data class RankingFollow(var UserName: String? =null,var ToUserName:String)
