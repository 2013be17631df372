package com.drarenex.mt_home.utils

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The viewfinder of the scan screen's custom scanner layout (layout_custom_barcode_scanner);
 * DecoratedBarcodeView looks it up as its ViewfinderView.
 */
class CustomViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
