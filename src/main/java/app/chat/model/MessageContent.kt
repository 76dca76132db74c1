package app.chat.model

/**
 * @Description 聊天信息
 */
data class MessageContent(
    var text: MessageText? = null,
    val type: String? = null
)
