/*
 * Looks up a user entity for a callback, first in the local database and then from the server, and
 * caches any fetched user back into the database. Each outcome is delivered to the callback on the
 * main dispatcher. The database lookup and the blocking network call run on whatever context the
 * caller's coroutine uses.
 */
package com.albevik.base.common

import android.text.TextUtils
import android.util.Log
import app.common.GrowthDbManager
import app.evaluation.CommonModel
import com.albevik.base.entity.UserEntity
import com.albevik.base.greendao.UserEntityDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * 获取用户信息
 */
suspend fun Commons.fetchUserEntity(userId: String, userType: Int, method: (UserEntity?) -> Unit) {
    // An empty user id skips both lookups and answers a fresh, empty UserEntity rather than null.
    if (TextUtils.isEmpty(userId)) {
        withContext(Dispatchers.Main) {
            method.invoke(UserEntity())
        }
        return
    }

    //查询数据库
    val userEntityDao = GrowthDbManager.getInstance().session.userEntityDao
    // unique() yields null when no row matches, and the code then falls through to the network
    // request.
    val userEntity = userEntityDao.queryBuilder().where(UserEntityDao.Properties.UserId.eq(userId)).unique()
    Log.e("TAG", ">>>>>>>>>>>>>db=>" + userEntity?.name)
    if (userEntity != null) {
        withContext(Dispatchers.Main) {
            method.invoke(userEntity)
        }
        return
    }

    //请求接口，获取
    try {
        Log.e("TAG", ">>>>>>>>>>>>>launch")
        val response = CommonModel().requestUserEntity(userId, userType).execute()
        if (response.isSuccessful()) {
            val t = response.body()
            // A failed or empty body, an HTTP error or an IOException answers null on Main.
            if (t == null || !t.isSuccessful() || t.target == null) {
                withContext(Dispatchers.Main) {
                    method.invoke(null)
                }
                return
            }
            val t1 = t?.target
            // The type is the requested userType, not the logged-in user's.
            t1?.userType=userType
            // Storing the fetched user lets the next call with this id return from the database
            // without a request.
            GrowthDbManager.getInstance().session.userEntityDao.insertOrReplace(t1)
            withContext(Dispatchers.Main) {
                method.invoke(t1)
            }
        } else {
            withContext(Dispatchers.Main) {
                method.invoke(null)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            method.invoke(null)
        }
    }
}
