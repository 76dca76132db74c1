package span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.albevik.growthcompass4.grwothreport.R
import score.ScoreFormatter

/**
 * A score cell: the number as ScoreFormatter writes it, in the report's blue, with a smaller 分.
 * Text that is not a number comes back plain.
 */
object ScoreSpans {
    @JvmStatic
    fun format(context: Context, value: String): SpannableStringBuilder {
        val text = ScoreFormatter.format(context, value)
        val builder = SpannableStringBuilder(text)
        if (text == value || !text.endsWith(ScoreFormatter.UNIT)) return builder
        val numberEnd = text.length - ScoreFormatter.UNIT.length
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.report_text_blue)), 0, numberEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.75f), numberEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
