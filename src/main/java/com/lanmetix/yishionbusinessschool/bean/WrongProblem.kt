/*
 * Mutable data class pairing a user name with a test type ID, both plain strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class WrongProblem(
        var UserName: String,
        var TestTypeId: String
)
