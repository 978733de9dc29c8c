/*
 * Wraps a single mutable message string in the property Message.
 */
package com.lanmetix.yishionbusinessschool.bean

class Message(var Message: String)
