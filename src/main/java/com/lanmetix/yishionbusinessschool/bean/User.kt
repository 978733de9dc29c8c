/*
 * Nullable user fields, with constructors that fill different subsets and leave the rest null.
 */
package com.lanmetix.yishionbusinessschool.bean

/**
 * No constructor sets TpyeId, so callers must assign it directly.
 */
class User(userName:String? = null) {
        var TpyeId:String? = null
        var UserName:String? = userName
        var VerifyCode:String? = null
        var Password:String? = null
        var Phone:String? = null

        /**
         * Phone stays null here.
         */
        constructor(userName:String,password:String,verifyCode:String):this(userName){
                this.Password = password
                this.VerifyCode = verifyCode
        }

        constructor(userName:String,password:String,verifyCode:String,phone:String):this(userName){
                this.Password = password
                this.VerifyCode = verifyCode
                this.Phone = phone
        }

        /**
         * Password and Phone stay null; only the name and code are set.
         */
        constructor(userName:String,verifyCode:String):this(userName){
                this.VerifyCode = verifyCode
        }
}
