/*
 * Mutable question holder with nullable text fields, an AnswerList list, and an Int Que_state that
 * starts at 0.
 */
package com.lanmetix.yishionbusinessschool.bean

class  Problem{
    var ProblemNo: String? = null
    var ProblemType: String? = null
    var ProblemContent: String? = null
    var AnswerList:ArrayList<AnswerList>?=null
    var Que_state:Int=0



    /**
     * The string also includes RowNo and Grade, which are declared below.
     */
    override fun toString(): String {
        return "Problem(ProblemNo=$ProblemNo, ProblemType=$ProblemType, ProblemContent=$ProblemContent, AnswerList=$AnswerList, Que_state=$Que_state, RowNo=$RowNo, Grade=$Grade)"
    }

    var RowNo: String? = null
    var Grade: String? = null
}
