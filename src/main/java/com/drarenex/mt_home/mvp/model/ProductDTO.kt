/*
 * Pairs a product's epc with its name; both default to empty strings.
 */
package com.drarenex.mt_home.mvp.model

/**
 * As a data class, equality and hashing use both fields.
 */
data class ProductDTO(
    var epc: String = "",
    var name: String = ""
)
