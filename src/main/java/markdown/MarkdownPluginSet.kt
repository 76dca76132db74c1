package markdown

import android.content.Context
import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import theme.ChatMarkdownTheme

/** The inline markups MarkdownBuilder turns into styled text. */
class MarkdownPluginSet private constructor(internal val plugins: List<Plugin>) {

    /** One markup: text matching [regex] is replaced by its group 1, styled with [spans]. */
    class Plugin(val regex: Regex, val spans: (MatchResult, ChatMarkdownTheme) -> List<Any>)

    /** The default set: `code`, **bold**, *italic*, ~~strike-through~~ and [text](url) links. */
    class Builder(private val context: Context) {
        fun build(): MarkdownPluginSet = MarkdownPluginSet(listOf(
            Plugin(Regex("`([^`]+)`")) { _, t -> listOf(TypefaceSpan("monospace"), BackgroundColorSpan(t.codeBackgroundColor)) },
            Plugin(Regex("\\*\\*(.+?)\\*\\*")) { _, _ -> listOf(StyleSpan(Typeface.BOLD)) },
            Plugin(Regex("\\*([^*]+)\\*")) { _, _ -> listOf(StyleSpan(Typeface.ITALIC)) },
            Plugin(Regex("~~(.+?)~~")) { _, _ -> listOf(StrikethroughSpan()) },
            Plugin(Regex("\\[([^\\]]+)]\\(([^)\\s]+)\\)")) { m, t -> listOf(URLSpan(m.groupValues[2]), ForegroundColorSpan(t.linkColor)) }
        ))
    }
}
