/*
 * Shows reading and sports durations with their remarks, each labelled with the name of the active
 * item whose association type matches. onCreate copies the sport, read and user infos and the
 * active item list out of the arguments. initView binds the views, looks up the labels through
 * findActiveByType and calls updateView, which formats each duration and remark with
 * createHighlightedText. The card view is registered for clicks.
 */
package com.albevik.growthcompass4.quarerix.ui.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.growthcompass4.quarerix.bean.QuareRixActiveInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.quarerix.bean.SportAndReadInfo
import com.albevik.growthcompass4.grwothreport.R

class SportAndReadFragment : BaseFragment<IView, BasePresenter<IView>, ViewDataBinding>() {


    /**
     * A null readInfo or sportInfo leaves its text view as the layout set it.
     */
    var sportInfo: SportAndReadInfo? = null
    var readInfo: SportAndReadInfo? = null
    var userInfo: ReportUserInfo? = null
    /**
     * Filled in onCreate from the "list" argument; items are appended rather than replaced, and a
     * missing list leaves it empty, so both index labels stay blank.
     */
    var activeInfos = mutableListOf<QuareRixActiveInfo>()

    lateinit var cardView: CardView
    lateinit var tvReadIndex: TextView
    lateinit var tvRead: TextView
    lateinit var tvSportsIndex: TextView
    lateinit var tvSports: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_sport_and_read
    }

    override fun initView() {
        cardView = findView(R.id.report_cardview_read)
        tvReadIndex = findView(R.id.tv1)
        tvRead = findView(R.id.report_tv_read)
        tvSportsIndex = findView(R.id.tv2)
        tvSports = findView(R.id.report_tv_sports)

        // association type 6 is shown as the reading index, 5 as the sports index
        val findActiveByType = findActiveByType(6)

        tvReadIndex.text = findActiveByType?.name
        val findActiveByType1 = findActiveByType(5)
        tvSportsIndex.text = findActiveByType1?.name
        updateView()
    }

    override fun initData() {
    }

    override fun loadData() {
    }


    override fun initListener() {
        setOnClick(cardView)
    }

    override fun processClick(v: View) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sportInfo = it.getParcelable("sportInfo")
            readInfo = it.getParcelable("readInfo")
            userInfo = it.getParcelable("userInfo")
            val arrayList = it.getParcelableArrayList<QuareRixActiveInfo>("list")
            if(arrayList != null){
                activeInfos.addAll(arrayList)
            }
        }
    }


    /**
     * Content must contain a newline, because lastIndexOf otherwise returns -1 and setSpan rejects
     * a negative start. Text before the last newline takes the given color, while the newline and
     * everything after it are shrunk to 80% and drawn in textColor. For example, with "30分钟\nok"
     * the newline is at index 4, so indices 0 to 4 take the color and 4 to 7 get the smaller
     * textColor style.
     */
    fun createHighlightedText(color: Int, content: String): SpannableString {
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            content.lastIndexOf("\n"),
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(color)),
            0,
            content.lastIndexOf("\n"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.textColor)),
            content.lastIndexOf("\n"),
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableString
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }

    fun updateView() {
        readInfo?.run {
            // The duration sits on the first line and the remark on the second, matching the split
            // at the last newline; a remark containing its own newline moves that split into the
            // remark.
            tvRead.text = createHighlightedText(R.color.report_text_blue, "${times}分钟\n$remark")
        }
        sportInfo?.run {
            tvSports.text = createHighlightedText(R.color.report_text_yellow, "${times}分钟\n$remark")
        }
    }

    /**
     * Returns the first item in list order with that type, or null when none matches, so later
     * items with the same type are ignored.
     */
    fun findActiveByType(type: Int): QuareRixActiveInfo? {
        return activeInfos.find {
            it.associationType == type
        }
    }
}
