/*
 * Groups eleven required, mutable string fields; data-class equality, hashing and copy cover every
 * one.
 */
package com.lanmetix.yishionbusinessschool.bean

data class RegisterBean(var UserName: String, var Password:String, var VerifyCode:String, var StaffId:String, var Phone:String, var Email:String, var BCDesc:String, var RealName:String, var IDCard:String, var Age:String, var Sex:String)
