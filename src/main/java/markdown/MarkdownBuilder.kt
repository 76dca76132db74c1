/*
 * Turns markdown text into styled text one line at a time. A ``` fence line flips code mode and is
 * dropped. A code line is kept as it is, in monospace on the theme's code background. Other lines
 * are matched as heading, bullet or quote, and then their inline markups are replaced through the
 * plugin set. Theme and plugins can be swapped before render.
 */
package markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import theme.ChatMarkdownTheme

/**
 * Renders markdown text as styled text: headings, bullet lists, quotes and ``` code blocks line by
 * line, and the inline markups of the plugin set within each line.
 */
class MarkdownBuilder(context: Context) {
    private var theme = ChatMarkdownTheme.create()
    private var plugins = MarkdownPluginSet.Builder(context).build()

    fun setTheme(theme: ChatMarkdownTheme): MarkdownBuilder = apply { this.theme = theme }

    fun setPlugins(plugins: MarkdownPluginSet): MarkdownBuilder = apply { this.plugins = plugins }

    fun render(markdown: String): CharSequence {
        val out = SpannableStringBuilder()
        var inCode = false
        for (line in markdown.lines()) {
            if (line.trimStart().startsWith("```")) {
                inCode = !inCode
                continue
            }
            // A newline goes only between output lines, so blank lines before the first text are
            // dropped.
            if (out.isNotEmpty()) out.append('\n')
            val start = out.length
            val heading = HEADING.matchEntire(line)
            val bullet = BULLET.matchEntire(line)
            val quote = QUOTE.matchEntire(line)
            when {
                inCode -> {
                    out.append(line)
                    span(out, start, TypefaceSpan("monospace"), BackgroundColorSpan(theme.codeBackgroundColor))
                }
                // Heading is tried before bullet and quote. "## Plan" has level 2 and takes
                // headingScales[1], so the theme needs six scales.
                heading != null -> {
                    appendInline(out, heading.groupValues[2])
                    val level = heading.groupValues[1].length
                    span(out, start, RelativeSizeSpan(theme.headingScales[level - 1]), StyleSpan(Typeface.BOLD))
                }
                bullet != null -> {
                    appendInline(out, bullet.groupValues[1])
                    span(out, start, BulletSpan(16))
                }
                quote != null -> {
                    appendInline(out, quote.groupValues[1])
                    span(out, start, QuoteSpan(theme.quoteColor))
                }
                else -> appendInline(out, line)
            }
        }
        return out
    }

    /** Appends [text], each markup replaced by its styled content; the earliest markup wins. */
    private fun appendInline(out: SpannableStringBuilder, text: String) {
        var rest = text
        while (rest.isNotEmpty()) {
            // Of all the plugins' first matches, the leftmost wins, and ties go to the earlier
            // plugin. In "**a**" bold matches at 0 and italic at 1, so bold is used.
            val found = plugins.plugins.mapNotNull { p -> p.regex.find(rest)?.let { p to it } }
                .minByOrNull { it.second.range.first }
            if (found == null) {
                out.append(rest)
                return
            }
            val (plugin, match) = found
            out.append(rest, 0, match.range.first)
            val start = out.length
            // The first group that matched becomes the shown text, such as the link text of
            // [text](url).
            out.append(match.groups.drop(1).firstOrNull { it != null }?.value ?: "")
            span(out, start, *plugin.spans(match, theme).toTypedArray())
            // Every markup has delimiters, so each match consumes text and the loop ends.
            rest = rest.substring(match.range.last + 1)
        }
    }

    private fun span(out: SpannableStringBuilder, start: Int, vararg spans: Any) {
        // Empty content gets no span, and the exclusive bounds keep text appended later out of it.
        if (out.length > start) spans.forEach { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private companion object {
        val HEADING = Regex("^(#{1,6})\\s+(.*)$")
        val BULLET = Regex("^\\s*[-*+]\\s+(.*)$")
        val QUOTE = Regex("^>\\s?(.*)$")
    }
}
