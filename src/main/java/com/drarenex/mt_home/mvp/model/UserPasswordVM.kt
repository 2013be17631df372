/*
 * Carries token, phone, varCode, old and new passwords, all defaulting empty.
 */
package com.drarenex.mt_home.mvp.model

data class UserPasswordVM(
        var token: String = "",
        var phone: String = "",
        var varCode: String = "",
        var oldPassword: String = "",
        var newPassword: String = ""
)
