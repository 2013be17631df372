/*
 * Pairs an id with a name, both mutable and defaulting to empty strings.
 */
package com.drarenex.mt_home.mvp.model

data class EquipCheckDeviceDTO(
    var id: String = "",
    var name: String = ""
)
