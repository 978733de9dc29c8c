package com.lanmetix.yishionbusinessschool.bean

/**
 * 匹配练习题bean
 */
data class MatchProblemBean(
    val AnswerList: List<Answer>,
    val Grade: String,
    val ProblemContent: String,
    val ProblemNo: String,
    val ProblemType: String,
    val RowNo: String
)
