/*
 * Pairs a user name with a type string; data-class equality compares both fields.
 */
package com.lanmetix.yishionbusinessschool.bean

data class RankingBean(var UserName:String,var Type:String)
