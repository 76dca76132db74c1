/*
 * Gives subclasses an ApiService proxy created from RetrofitManager's Retrofit instance, and
 * leaves httpUtil empty.
 */
package apimodel

import api.ApiService
import com.zenlavex.lib.base.IModel
import app.network.RetrofitManager

open class ApiModel : IModel {
    val apiServer: ApiService = RetrofitManager.getInstance()
        .retrofit()
        .create(ApiService::class.java)

    override fun httpUtil() {}
}
