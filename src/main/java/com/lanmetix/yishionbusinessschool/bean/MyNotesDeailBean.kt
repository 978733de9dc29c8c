/*
 * Mutable note detail for one article, holding nullable counts, a creation time and an optional
 * list of note rows. Each row is built either as a real note with content, date and id, or as a
 * group row that carries only content and the isGroup flag.
 */
package com.lanmetix.yishionbusinessschool.bean

class MyNotesDeailBean {
    /**
     * 文章id
     */
    var ArticleId: String? = null
    /**
     * 文章名字
     */
    var ArticleName: String? = null
    var ArticleNotesList: List<ArticleNotesListBean>? = null
    /**
     * 笔记数
     */
    var ArticleNotesNum: String? = null
    /**
     * 题数
     */
    var ArticleNum: String? = null
    /**
     * 创建时间
     */
    var CreateDate: String? = null

    class ArticleNotesListBean {
        var ArticleId: String? = null
        var NotesContent: String? = null
        var CreateDate: String? = null
        var NotesId: String? = null
        /**
         * Stays false for rows from the three-argument constructor; otherwise it takes the passed
         * value.
         */
        var isGroup: Boolean = false
        constructor(notesContent: String, createDate: String, notesId: String) {
            NotesContent = notesContent
            CreateDate = createDate
            NotesId = notesId
        }

        /**
         * Leaves ArticleId, CreateDate and NotesId null.
         */
        constructor(notesContent: String, isGroup: Boolean) {
            NotesContent = notesContent
            this.isGroup = isGroup
        }

    }
}
