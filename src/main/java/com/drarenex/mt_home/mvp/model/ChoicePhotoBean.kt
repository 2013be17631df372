/*
 * Pairs an optional photo Uri, null by default, with the flag bChoice, false by default.
 */
package com.drarenex.mt_home.mvp.model

import android.net.Uri

data class ChoicePhotoBean(
    var photoUri: Uri? = null,
    var bChoice: Boolean = false
)
