/*
 * A BaseInfo that carries a nullable list of chunks; its code and title are inherited.
 */
package app.chat.model

class Document : BaseInfo() {
    var chunks: List<Chunk>? = null
}
