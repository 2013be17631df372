/*
 * Gson TypeToken that keeps the ArrayList<OutTasnBean> type for parsing the scan-lookup results.
 */
package com.drarenex.mt_home.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.drarenex.mt_home.mvp.model.OutTasnBean

class OutTasnScanListTypeToken : TypeToken<ArrayList<OutTasnBean>>()
