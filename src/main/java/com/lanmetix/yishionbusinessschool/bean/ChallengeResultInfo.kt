/*
 * Links a user and test paper to a count and type value.
 */
package com.lanmetix.yishionbusinessschool.bean

data class ChallengeResultInfo(
    var UserName:String,
    var TestPaperId:String,
    var DoCount: String,
    var CSAType:String
)
