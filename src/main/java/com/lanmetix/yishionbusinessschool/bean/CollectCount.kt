/*
 * Pairs a user name with an article id as one value.
 */
package com.lanmetix.yishionbusinessschool.bean

data class CollectCount(
    var UserName:String,
    var ArticleId:String
)
