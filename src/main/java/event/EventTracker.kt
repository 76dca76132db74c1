package event

import android.util.Log

/**
 * Usage events of the app (event id and the object it concerns), written to the log.
 */
object EventTracker {
    @JvmStatic
    fun onEvent(eventId: String, target: Any?) {
        Log.i("EventTracker", "$eventId: $target")
    }
}
