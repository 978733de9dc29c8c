/*
 * Holds a user's result; both counts are strings, not numbers.
 */
package com.lanmetix.yishionbusinessschool.bean

data class ChallengeResult(
    var UserName:String,
    var CSAName:String,
    var CSAType:String,
    var DoCount:String,
    var ProblemCount:String
)
