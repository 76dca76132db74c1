package app.chat.model

data class ChatMessage(
    var message: String,
    val type: Sender,
    val msgId: String?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these.
     */
    var sent = false
    var pending = false
    /**
     * Set when the reply failed; the message then offers a retry.
     */
    var failed = false
}
