/*
 * A bare holder for one nullable name, null until assigned.
 */
package com.albevik.growthcompass4.quarerix.bean

class ActiveOtherInfo {
    var name: String? = null
}
