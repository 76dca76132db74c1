package com.albevik.growthcompass4.setting.bean

import com.albevik.base.entity.BaseBean

/**
 * Binds a phone number to the user, checked by the code sent to it.
 */
class BindPhoneRequest : BaseBean<Any>() {
    var userId: String? = null
    var userType: Int = 0
    var phoneNumber: String? = null
    var verifyCode: String? = null
}
