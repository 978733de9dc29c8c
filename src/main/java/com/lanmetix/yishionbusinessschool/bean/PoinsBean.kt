/*
 * Holds an article's id, name, number and picture path as strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class PoinsBean (
        var ArticleId:String,
        var ArticleName:String,
        var ArticleNum:String,
        var PicPath:String

        )
