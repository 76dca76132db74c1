package com.albevik.growthcompass4.setting.bean

import com.albevik.base.entity.BaseBean

/**
 * Links another account (loginName, password) to the current user.
 */
class LinkedAccountRequest : BaseBean<Any>() {
    var currentUserId: String? = null
    var loginName: String? = null
    var password: String? = null
}
