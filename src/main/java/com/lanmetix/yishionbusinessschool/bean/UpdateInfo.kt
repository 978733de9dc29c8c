/*
 * Non-data class holding user name, real name and sex, built only through its two-argument
 * constructor.
 */
package com.lanmetix.yishionbusinessschool.bean

class UpdateInfo {
    /**手机号*/
    var UserName:String
    /**真实姓名*/
    var RealName:String
    /**性别*/
    internal var Sex:String
    constructor(UserName:String, RealName:String){
        this.UserName=UserName
        this.RealName=RealName
        Sex=RealName
    }
}
