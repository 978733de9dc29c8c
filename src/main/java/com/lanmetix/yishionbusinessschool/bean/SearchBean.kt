/*
 * Pairs a user name with an article name; data-class equality compares both fields.
 */
package com.lanmetix.yishionbusinessschool.bean

data class SearchBean(var UserName:String,var ArticleName:String)
