/*
 * A mutable box for one Int that starts at 0; RequestContext creates one by default.
 */
package app.chat.model

class IntHolder {
    var value = 0
}
