/*
 * Gson TypeToken that keeps the ArrayList<OutTasnBean> element type for runtime parsing.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.model.OutTasnBean

class OutTasnListTypeToken : TypeToken<ArrayList<OutTasnBean>>()
