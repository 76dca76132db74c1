/*
 * A BaseInfo media entry with an optional caption, cover and url.
 */
package app.chat.model

class MediaItem : BaseInfo() {
    var caption: String? = null
    var cover: Cover? = null
    var url: String? = null
}
