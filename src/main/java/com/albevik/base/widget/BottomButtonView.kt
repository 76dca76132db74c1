package com.albevik.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ThemeManager
import com.albevik.base.entity.evaluate.ButtonEntity

/**
 * The evaluation screen's bottom bar: one button per button entity of the activity, side by side.
 * Type 12 is the activity's evaluate button (the one PersonalTotalScoreActivity checks for), type 2
 * its group evaluation (left out while already evaluating by group).
 */
class BottomButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: ((ButtonEntity, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnItemClickListener(listener: (buttonEntity: ButtonEntity, position: Int) -> Unit) {
        this.listener = listener
    }

    fun setButtonEntities(entities: List<ButtonEntity>?) {
        removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        entities?.forEachIndexed { index, entity ->
            val button = TextView(context).apply {
                text = labelOf(entity.buttonType)
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(ThemeManager.getInstance().themeColor)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listener?.invoke(entity, index) }
            }
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                if (index > 0) leftMargin = 1
            })
        }
    }

    private fun labelOf(type: Int): String = when (type) {
        12 -> "评价"
        2 -> "分组评价"
        else -> "操作"
    }
}
