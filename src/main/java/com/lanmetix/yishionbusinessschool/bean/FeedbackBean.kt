/*
 * Pairs a user name with the text of that user's feedback.
 */
package com.lanmetix.yishionbusinessschool.bean

data class FeedbackBean(var UserName: String, var FeedbackContent: String)
