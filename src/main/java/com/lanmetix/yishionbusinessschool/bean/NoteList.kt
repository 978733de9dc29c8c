/*
 * Holds one note's id, article id, content and creation date as strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class NoteList (
    var NotesId:String,
    var ArticleId:String,
    var NotesContent:String,
    var CreateDate:String
    )
