/*
 * Holds one match batch's id, name, dates and ProlemNum as strings; Serializable allows Java
 * object serialization.
 */
package com.lanmetix.yishionbusinessschool.bean

import java.io.Serializable

data class MatchBatch(var MatchBatchId: String, var MatchBatchName: String,
                      var MatchEndDate: String, var MatchStartDate: String,
                      var ProlemNum: String) : Serializable
