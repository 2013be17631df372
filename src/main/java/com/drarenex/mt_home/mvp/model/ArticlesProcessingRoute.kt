/*
 * Wraps a single mutable string route value, empty unless set.
 */
package com.drarenex.mt_home.mvp.model

data class ArticlesProcessingRoute(

    /**
     * 载入用的路签
     */
    var cRoute: String=""
)
