/*
 * Wraps a single note id string in a one-field data class.
 */
package com.lanmetix.yishionbusinessschool.bean

data class DeleteNote(var NotesId: String)
