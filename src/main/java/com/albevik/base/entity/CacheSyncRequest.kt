package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

/**
 * Asks for the cache series numbers of a school (SSXX). Token is sent along when the query is made
 * outside the logged-in client.
 */
class CacheSyncRequest(
    @SerializedName("SSXX") var sSXX: String? = null
) : BaseBean<CacheSyncRequest>() {
    @SerializedName("Token") var token: String? = null
}
