/*
 * Fetches a term's weeks with a blocking request, keeps them on Commons and saves them in one
 * database transaction.
 */
package com.albevik.base.common

import app.common.GrowthDbManager
import app.evaluation.CommonModel
import java.io.IOException

fun Commons.fetchWeeks(termId: String) {
    try {
        val response = CommonModel().requestWeeks(termId).execute()
        if (response.isSuccessful()) {
            val t = response.body()
            // A missing body or target clears weeks and skips the save.
            weeks = t?.target
            weeks?.let { GrowthDbManager.getInstance().session.weekEntityDao.insertOrReplaceInTx(it) }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

}
