/*
 * Open base class that gives its subclasses a numeric code and a nullable title.
 */
package app.chat.model

open class BaseInfo {
    var code: Int = 0
    var title: String? = null
}
