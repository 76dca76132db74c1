/*
 * Marks which side wrote a chat message: the user or the AI.
 */
package app.chat.model

enum class Sender {
    USER, AI
}
