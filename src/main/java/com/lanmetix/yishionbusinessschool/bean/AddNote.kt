package com.lanmetix.yishionbusinessschool.bean

/**
 * 描述 :添加笔记
 */
data class AddNote(var ArticleId: String, var UserName: String, var NotesContent: String)
