/*
 * Pairs a user name with a count that is kept as a string.
 */
package com.lanmetix.yishionbusinessschool.bean

data class DakaIspassBean(var UserName: String, var DoCount: String)
