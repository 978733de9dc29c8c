/*
 * Holds a user name and an age, with the age kept as a string.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdateAge(
        var UserName: String,
        var Age: String
)
