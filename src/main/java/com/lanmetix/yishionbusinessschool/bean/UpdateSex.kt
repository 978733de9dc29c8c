/*
 * Data class pairing a user name with a sex value; both are required.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdateSex(
        var UserName:String,
        var Sex:String
)
