package app.common

import android.util.Log

class Logger {

    companion object {
        // Through these, index 3 below is their caller.
        fun log(any: Any?) = logWithCaller(any)
        fun logError(any: Any?) = logWithCaller(any)

        fun logWithCaller(any: Any?) {
            // Index 3 depends on the runtime's frames above this method. Calling it through
            // another helper reports that helper instead.
            val stackElement = Thread.currentThread().stackTrace[3]
            val className = stackElement.className.substring(stackElement.className.lastIndexOf(".") + 1)
            val caller = String.format("%s.%s(L:%d)", className, stackElement.methodName, stackElement.lineNumber)
            // A null value is logged as an empty message.
            Log.e(caller, "${any?.toString() ?: ""}")
        }
    }
}
