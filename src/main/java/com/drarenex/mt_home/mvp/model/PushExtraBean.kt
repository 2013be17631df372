/*
 * Carries one mutable uri string, defaulting to empty, so it can be built without arguments.
 */
package com.drarenex.mt_home.mvp.model

data class PushExtraBean(var uri:String="")
