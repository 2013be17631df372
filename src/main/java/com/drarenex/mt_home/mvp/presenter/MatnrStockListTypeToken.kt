/*
 * Gson type token capturing ArrayList<MatnrStockCPS> so the element type survives erasure.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.model.MatnrStockCPS

class MatnrStockListTypeToken : TypeToken<ArrayList<MatnrStockCPS>>()
