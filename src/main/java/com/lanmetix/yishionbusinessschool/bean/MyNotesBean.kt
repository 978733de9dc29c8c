/*
 * Mutable note summary holding a nullable date, picture path and section name, all three shown by
 * toString.
 */
package com.lanmetix.yishionbusinessschool.bean

class MyNotesBean {
    /**
     * 日期
     */
    var CreateDate: String? = null
    /**
     * 图片路径
     */
    var PicPath: String? = null
    var SectionName: String? = null
    /**
     * A null field prints as the text null inside the quotes.
     */
    override fun toString(): String {
        return "MyNotesBean{" +
                "CreateDate='" + CreateDate + '\'' +
                ", PicPath='" + PicPath + '\'' +
                ", SectionName='" + SectionName + '\'' +
                '}'
    }
}
