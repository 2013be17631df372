/*
 * Holds one flat, mutable record of string fields plus a single optional timestamp; it has no
 * behaviour of its own, so callers set and read the properties directly.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * All 24 parameters have defaults, so Kotlin also emits a no-argument constructor; equals,
 * hashCode and copy cover every property.
 */
data class LabUndetectableCheckDTO(
    var id: String = "",              
    var reportType: String = "",            
    var reportTypeName: String = "",        
    var mainId: String = "",                
    var subId: String = "",                 
    var receivedId: String = "",            
    var itemId: String = "",                
    var reason: String = "",                
    var checkerId: String = "",             
    var checkerName: String = "",           
    var checkDatetime: Date? = null,           
    var checkResult: String = "",           
    var receiveCode: String = "",           
    var productName: String = "",           
    var specify: String = "",               
    var drawcode: String = "",              
    var batchNo: String = "",               
    var surface: String = "",               
    var partner: String = "",              
    var sendUnit: String = "",             
    var sampleFrom: String = "",           
    var mater: String = "",                 
    var hardness: String = "",              
    var itemName: String = ""
)
