package com.drarenex.mt_home.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.model.ArticlesProcessingRoute

/**
 * Gson 泛型解析的schema
 */
class ArticlesProcessingRouteType : TypeToken<ArticlesProcessingRoute>()
