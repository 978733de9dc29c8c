/*
 * Holds the five mutable string fields that are sent when an answer is submitted.
 */
package com.lanmetix.yishionbusinessschool.bean

data class SubmitAnswerParameters(
        var UserName: String,
        var ProblemNo: String,
        var AnswerNo: String,
        var MatchBatchId: String,
        var RowNo: String
) {
    /**
     * Each value is wrapped in single quotes, unlike the unquoted output of the default data class
     * toString.
     */
    override fun toString(): String {
        return "SubmitAnswerParameters(UserName='$UserName', ProblemNo='$ProblemNo', AnswerNo='$AnswerNo', MatchBatchId='$MatchBatchId', RowNo='$RowNo')"
    }
}
