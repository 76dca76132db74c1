/*
 * Holds an author's name, which may be null; AiSession refers to it.
 */
package app.chat.model

class Author(var name: String?)
