/*
 * Data class pairing a user name with an ID card value; both fields are mutable.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdateIDCard(
        /**手机号*/
        var UserName:String,
        /**证件*/
        var IDCard:String
)
