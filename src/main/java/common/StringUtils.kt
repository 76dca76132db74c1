package common

object StringUtils {
    /** A value worth using: neither null, blank nor the text "null". */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank() && text != "null"
}
