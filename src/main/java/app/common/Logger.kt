package app.common

import android.util.Log

class Logger {

    companion object {
        // Through these or directly, the frame below the last Logger frame is the caller.
        fun log(any: Any?) = logWithCaller(any)
        fun logError(any: Any?) = logWithCaller(any)

        fun logWithCaller(any: Any?) {
            // The runtime's own frames above this method (one on the JVM, two on ART) vary, so the
            // caller is found below the last Logger frame. Calling it through another helper
            // reports that helper instead.
            val trace = Thread.currentThread().stackTrace
            val stackElement = trace[trace.indexOfLast { it.className.substringBefore('$') == Logger::class.java.name } + 1]
            val className = stackElement.className.substring(stackElement.className.lastIndexOf(".") + 1)
            val caller = String.format("%s.%s(L:%d)", className, stackElement.methodName, stackElement.lineNumber)
            // A null value is logged as an empty message.
            Log.e(caller, "${any?.toString() ?: ""}")
        }
    }
}
