package app.chat.model

/**
 * The text of a stored message part (MessageContent.text).
 */
class MessageText {
    var value: String? = null
}
