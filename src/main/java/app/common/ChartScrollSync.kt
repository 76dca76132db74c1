/*
 * Keeps an MPAndroidChart chart's horizontal zoom and pan in step with a ScrollBlockView, in both
 * directions. The constructor applies the initial zoom to the chart's touch matrix. With zoom
 * above 1 it shows the block and installs two listeners. Chart scale or translate gestures
 * recompute the block's offset rate through updateTranslation, and block drags rebuild the chart
 * matrix from the drag rate. Both sides use the same mapping: rate = -transX / (content width ×
 * (scaleX - 1)).
 */
package app.common

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.albevik.base.widget.ScrollBlockView
import kotlin.math.max

/**
 * 描述：图表和滑动块的同步管理类
 *
 */
class ChartScrollSync(private val chart:Chart<*>,private val blockView: ScrollBlockView,scale:Float) {

    /**
     * With scale at or below 1 no listeners are installed, so the block and chart never sync
     * afterwards.
     */
    init {
        //控制scale的范围不能小于1
        chart.viewPortHandler.matrixTouch.postScale(max(scale, 1f), 1f)
        if (scale <= 1f) {//为1时，不需要显示滑动块
            blockView.visibility = View.INVISIBLE
        } else {
            //宽度比1是要显示滑动块，并设置同步更新
            blockView.visibility = View.VISIBLE
            //初始化滑动块
            blockView.updateBlock(0F, scale)

            //同步手势更新滑动块的宽度、偏移及scale的范围控制
            chart.onChartGestureListener  = object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
                }

                // Starts at 0, matching the untranslated chart. Each gesture compares the new
                // transX with the value saved by the previous callback.
                var lastTransX: Float = 0F//记录前一次translationX的位置，用于判断是左移还是右移

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    updateTranslation(lastTransX)

                    //更新lastTransX的位置
                    lastTransX = chart.viewPortHandler.transX
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                    updateTranslation(lastTransX)

                    //更新lastTransX的位置
                    lastTransX = chart.viewPortHandler.transX
                }
            }


            //接收在滑动块拖动时，图表的scale和translationX调整
            blockView.setOnScrollListener(object : ScrollBlockView.OnScrollListener {

                /**
                 * 拖动滑动块时，更新图表的scale和translationX
                 */
                override fun onScroll(scrollRate: Float) {
                    // Rate 0 puts the content's left edge at the view's left, and rate 1 shifts it
                    // by the whole excess width. Example: content 1000 px, scaleX 3, rate 0.5
                    // gives offset -1000. setTranslate followed by preScale means points are
                    // scaled first and then shifted, keeping the current zoom.
                    val realScaleX = chart.viewPortHandler.scaleX
                    val matrixOffsetX: Float = -(chart.contentRect.width() * (realScaleX - 1)) * scrollRate

                    //重置ViewPortHandler的matrix
                    val matrix: Matrix = chart.viewPortHandler.matrixTouch
                    matrix.setTranslate(matrixOffsetX, 0f)
                    //重设ViewPortHandler的scaleX
                    matrix.preScale(realScaleX, 1f)
                    //导致图表重绘
                    chart.viewPortHandler.refresh(matrix, chart, true)
                }
            })
        }
    }


    /**
     * A transX change smaller in magnitude than scaleX, while zoomed past 1.1, counts as a pinch
     * and leaves the block alone. Otherwise the block is set from -transX over the excess width.
     * Example: width 1000, scaleX 3, transX -1000 gives rate 0.5. Below scaleX 1.01 the excess is
     * 0 and the rate is forced to 1.
     */
    fun updateTranslation(start: Float) {
        //更新滑动块的状态
        val chartScaleX: Float = chart.viewPortHandler.scaleX
        val translationX = chart.viewPortHandler.transX
        val offset = translationX - start

        //是缩放不是移动，就不改变滑动块的offset了
        if (offset < chartScaleX && offset > -chartScaleX && chartScaleX > 1.1) {
        } else {
            //重设scale值
            val scaleX = if (chartScaleX < 1.01) 1F else chartScaleX

            //已展示的图像区域，始终是总长度（1个单位）除拉伸大小，如：拉伸大小为3，展示0.333333的区域
            val showBlockWidth: Float = chart.contentRect.width() * (scaleX - 1)
            //偏移的大小，始终基于translationX为0的位置。如向左偏移100，则向左多展示100（左侧空白）
            val hiddenWidth = -translationX
            //计算偏移占比
            //如果拉伸大小为3，偏移占比 = 向左偏移的距离 / 1个单位的距离
            //如果拉伸大小为5，偏移占比 = 向左偏移的距离 / 4个单位的距离
            //换句话说，偏移占比 = 偏移的距离 / 总宽除拉伸大小（已展示的图像区域）
            val offsetRate = if (showBlockWidth != 0F) hiddenWidth / showBlockWidth else 1F

            //设置到滑动块
            blockView.updateBlock(offsetRate, scaleX)
        }
    }

}
