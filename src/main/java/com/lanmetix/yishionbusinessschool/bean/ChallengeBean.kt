/*
 * Groups a user name, test paper id and type into one value.
 */
package com.lanmetix.yishionbusinessschool.bean

data class ChallengeBean(
    var UserName:String,
    var TestPaperId:String,
    var CSAType:String
)
