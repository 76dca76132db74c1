/*
 * A BaseInfo that groups a nullable list of AiSession entries under its title.
 */
package app.chat.model

class SessionGroup : BaseInfo() {
    var sessions: List<AiSession>? = null
}
