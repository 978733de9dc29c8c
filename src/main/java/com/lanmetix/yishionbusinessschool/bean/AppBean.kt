/*
 * Carries a single version code, kept as a string, not a number.
 */
package com.lanmetix.yishionbusinessschool.bean

data class AppBean(
    var verCode: String
)
