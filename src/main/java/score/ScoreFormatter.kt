package score

import android.content.Context
import java.math.RoundingMode

/**
 * A score as the growth report shows it: at most one decimal, no trailing zero, followed by 分
 * ("86.50" → "86.5分", "90" → "90分"). Text that is not a number is shown as it is.
 */
object ScoreFormatter {
    const val UNIT = "分"

    @JvmStatic
    fun format(context: Context, value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        return number.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.scale() < 0) it.setScale(0) else it
        }.toPlainString() + UNIT
    }
}
