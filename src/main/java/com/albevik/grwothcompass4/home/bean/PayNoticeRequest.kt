/*
 * A request carrying an optional DWId, built on BaseBean typed to nullable String.
 */
package com.albevik.grwothcompass4.home.bean

import com.albevik.base.entity.BaseBean

class PayNoticeRequest(val DWId:String? = null) : BaseBean<String?>(){

}
