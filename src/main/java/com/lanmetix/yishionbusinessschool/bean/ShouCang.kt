/*
 * Holds a flag, an article id and a user name; not being a data class, instances compare by
 * reference.
 */
package com.lanmetix.yishionbusinessschool.bean

class ShouCang(var Flag:String,var ArticleId:String,var UserName:String)
