/*
 * Holds one answer option with its content, state flag and checked marker.
 */
package com.lanmetix.yishionbusinessschool.bean

/**
 * 存放答案集合
 */
data class AnswerList(
    var AnswerNo: String /*选项A 、B、C */,
    var AnswerContent: String /* 选项内容 */,
    var Ans_state: Int = 0 /* 选项状态 */,
    var Checked:String /*选择的状态*/
) {
    /**
     * Quotes each string field, unlike the generated data-class text.
     */
    override fun toString(): String {
        return "AnswerList(AnswerNo='$AnswerNo', AnswerContent='$AnswerContent', Ans_state=$Ans_state, Checked='$Checked')"
    }
}
