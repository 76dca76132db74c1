/*
 * Chat session model whose equality and hash depend only on sessionId, so sessions with the same
 * id count as equal.
 */
package app.chat.model

class AiSession (
    var sessionId:String? =null
) : BaseInfo() {
    var author: Author? = null
    var title2: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiSession) return false
        return if (sessionId != other.sessionId) false else true
    }
    override fun hashCode(): Int {
        // A null sessionId hashes to 0, which agrees with equals treating two null ids as equal.
        return sessionId.hashCode()
    }
    override fun toString(): String {
        return "AISessionInfo(id=$sessionId)"
    }
}
