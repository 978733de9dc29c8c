/*
 * Carries a user's answer to a problem and a count, all as strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class SubmitDakaResultBean(
        var UserName: String,
        var ProblemNo: String,
        var AnswerNo: String,
        var DoCount: String
)
