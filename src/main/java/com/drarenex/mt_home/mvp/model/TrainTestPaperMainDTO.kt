/*
 * Holds one test-paper question with its score and options; itemList nests TrainTestPaperItemDTO
 * entries and stays null until set.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

/**
 * equals and hashCode compare all eight constructor properties, itemList by its contents.
 */
data class TrainTestPaperMainDTO(var id: String = "",
                                 var docId: String = "",
                                 var type: Int = 0,
                                 var title: String = "",
                                 var answer: String = "",
                                 var score: Double = 0.0,
                                 var itemList: ArrayList<TrainTestPaperItemDTO>? = null,
                                 var selYesNo:Int = 0
)
