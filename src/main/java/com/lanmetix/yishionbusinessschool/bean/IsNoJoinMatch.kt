/*
 * Pairs a user name with a match batch id, both required.
 */
package com.lanmetix.yishionbusinessschool.bean

data class IsNoJoinMatch(var UserName: String, var MatchBatchId: String)
