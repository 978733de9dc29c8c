/*
 * Carries DoCount, ProblemCount, AnswerTime and PassPercent, each as a String.
 */
package com.lanmetix.yishionbusinessschool.bean

data class ProblemInfoBean(
        var DoCount:String,
        var  ProblemCount:String,
        var AnswerTime:String,
        var PassPercent:String
        )
