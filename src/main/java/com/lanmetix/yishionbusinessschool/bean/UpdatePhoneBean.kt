/*
 * Data class of four required non-null strings: user name, password, phone and verify code.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdatePhoneBean(
        /**手机号*/
        var UserName:String,
        /**密码*/
        var Password:String,
        /**手机*/
        var Phone:String,
        /**验证码*/
        var VerifyCode:String
)
