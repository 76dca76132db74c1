package app.chat.model

/**
 * The content part a streamed "response.content_part.added" record carries (MediaItem.cover):
 * its kind and the text it adds.
 */
class Cover {
    var type: String? = null
    var text: String? = null
}
