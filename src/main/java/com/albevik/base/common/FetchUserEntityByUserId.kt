/*
 * Fetches a user with a blocking request, tags it with the requested type, keeps it as
 * childrenEntity on Commons and caches it in the database; any failure leaves that field
 * unchanged.
 */
package com.albevik.base.common

import app.common.GrowthDbManager
import app.evaluation.CommonModel
import java.io.IOException

fun Commons.fetchUserEntityByUserId(userId: String, userType: Int) {
    try {
        val response = CommonModel().requestUserEntity(userId, userType).execute()
        if (response.isSuccessful()) {
            val baseBean = response.body()
            val t = baseBean?.target
            if (t != null) {
                t.userType=userType
                childrenEntity=t
                GrowthDbManager.getInstance().session.userEntityDao.insertOrReplace(childrenEntity)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
