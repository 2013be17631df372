package com.drarenex.mt_home.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.model.ArticlesProcessingBean

import java.util.ArrayList

/**
 * Gson 泛型解析的schema
 */
class ArticlesProcessingListType : TypeToken<ArrayList<ArticlesProcessingBean>>()
