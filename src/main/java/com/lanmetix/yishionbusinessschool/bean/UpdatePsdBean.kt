/*
 * Data class of four required strings: user name, old password, new password and verify code.
 */
package com.lanmetix.yishionbusinessschool.bean

data class UpdatePsdBean(
        /**手机号*/
        var UserName:String,
        /**旧密码*/
        var Password:String,
        /**新密码*/
        var NewPassword:String,
        /**验证码*/
        var VerifyCode:String
)
