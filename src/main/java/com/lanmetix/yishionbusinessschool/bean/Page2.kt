/*
 * Mutable page holder whose fields, including the Quesitions list of Problem objects, all start
 * null.
 */
package com.lanmetix.yishionbusinessschool.bean

class  Page2 {
    var PageId: String? = null
    var Status: String? = null
    var Title: String? = null
    var Quesitions: ArrayList<Problem>? = null


    override fun toString(): String {
        return "Page2(PageId=$PageId, Status=$Status, Title=$Title, Quesitions=$Quesitions)"
    }
}
