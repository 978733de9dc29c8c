package com.lanmetix.yishionbusinessschool.bean

/**
 *  "NotesId": "2462",
    "NotesContent": "测试&dsfdfs"
 */
data class UpdateNoteBean(
        /**笔记id*/
        var NotesId:String,
        /**笔记内容*/
        var NotesContent:String
)
