/*
 * Data class pairing a user name with an email; equality compares both fields.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdateEmailBean(
        /**手机号*/
        var UserName:String,
        /**邮件*/
        var Email:String
)
