/*
 * Wraps a single mutable user id, which defaults to an empty string.
 */
package com.drarenex.mt_home.mvp.model

data class LiableBean(var userId:String = "")
