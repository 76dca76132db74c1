/*
 * Holds the face user id sent with a face status request.
 */
package com.albevik.growthcompass4.setting.bean

import com.albevik.base.entity.BaseBean

class FaceStatusRequest(private val FaceUserId: String) : BaseBean<Any>()
