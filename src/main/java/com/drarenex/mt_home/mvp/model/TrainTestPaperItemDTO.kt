/*
 * Holds one option of a test-paper question; every property has a default, so a no-argument
 * constructor exists.
 */
package com.drarenex.mt_home.mvp.model

data class TrainTestPaperItemDTO(var id: String = "",
                                 var type: Int = 0,
                                 var testPaperId: String = "",
                                 var orderIndex: Int = 0,
                                 var optionText: String = "",
                                 var selYesNo: Int = 0
)
