package theme

/** Colours and sizes of the markdown in AI chat replies (see markdown.MarkdownBuilder). */
class ChatMarkdownTheme(
    val codeBackgroundColor: Int,
    val linkColor: Int,
    val quoteColor: Int,
    /** Text size of headings # … ######, relative to the body text. */
    val headingScales: FloatArray
) {
    companion object {
        @JvmStatic
        fun create() = ChatMarkdownTheme(0x1F000000, 0xFF33CCFF.toInt(), 0xFFBBBBBB.toInt(),
            floatArrayOf(1.5f, 1.35f, 1.2f, 1.1f, 1f, 1f))
    }
}
