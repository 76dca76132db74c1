/*
 * Holds two integer state codes, on and off, as constants and matching getters.
 */
package app.chat.constants

class StateCodes {

    companion object {
        const val STATE_ON = 0x01
        const val STATE_OFF = 0x02
        fun getStateOff(): Int {
            return STATE_OFF
        }
        fun getStateOn(): Int {
            return STATE_ON
        }
    }
}
