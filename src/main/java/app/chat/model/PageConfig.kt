/*
 * Page settings with an optional name, label, prefix and suffix; pageSize defaults to 100.
 */
package app.chat.model

class PageConfig {
    var name: String? = null
    var label: String? = null
    var pageSize: Int = 100
    var prefix: String? = null
    var suffix: String? = null
}
