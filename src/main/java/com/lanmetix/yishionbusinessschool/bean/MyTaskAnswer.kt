/*
 * Pairs a user name with a task id, both non-null strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class MyTaskAnswer(
    val UserName: String,
    val TaskId: String
)
