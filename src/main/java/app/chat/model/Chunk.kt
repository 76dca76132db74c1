/*
 * Part of a Document, with an optional title, summary and list of message contents.
 */
package app.chat.model

class Chunk {
    var title: String?=null
    var summary:String? =null
    var contents: List<MessageContent>?=null
}
