/*
 * Holds an item type's id and name, both empty strings by default.
 */
package com.drarenex.mt_home.mvp.model

data class ItemTypeBean(
    var typeId: String = "",
    var typeName: String = ""
)
