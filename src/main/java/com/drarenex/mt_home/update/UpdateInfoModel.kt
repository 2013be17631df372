package com.drarenex.mt_home.update

/** The latest app version the backend offers (body of GET /mtupdate/version/getVersionInfo). */
data class UpdateInfoModel(
    var versionCode: Int = 0,
    var versionName: String = "",
    var updateContent: String = "",
    var downloadUrl: String = ""
)
