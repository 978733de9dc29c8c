/*
 * Nullable pass status, picture path and name of a section, all defaulting to null.
 */
package com.lanmetix.yishionbusinessschool.bean

data class NeedPassSectionBean(
    var PassStatus: String?=null,
    var PicPath: String?=null,
    var SectionName: String?=null
)
