/*
 * Names a task with its type id and the user it belongs to.
 */
package com.lanmetix.yishionbusinessschool.bean

data class MyTaskAllBean(
    val UserName: String,
    val TaskName: String,
    val TaskTypeId: String
)
