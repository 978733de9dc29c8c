package com.lanmetix.yishionbusinessschool.bean

/**
 * 描述 :问题 答案 实体类
 */
data class Answer(val AnswerContent: String,  //答案
                  val AnswerNo: String, //题目对应编号
                  val PicPath: String    //答案图片
)
