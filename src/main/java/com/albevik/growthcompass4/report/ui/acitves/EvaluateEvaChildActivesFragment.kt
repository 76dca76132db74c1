/*
 * Shows a vertical list of child actives passed in through fragment arguments, and reports taps
 * together with two flags from those arguments. newInstance packs the list, hasCourse and
 * activeType into a Bundle. onCreate unpacks them into fields, initView builds the list over
 * childActives, and initListener forwards each tapped item with both flags to the host's callback.
 * No data is loaded through the view model.
 */
package com.albevik.growthcompass4.report.ui.acitves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.AnalysisChildActiveAdapter
import com.albevik.growthcompass4.report.databinding.FragmentEvaChildActivesBinding

class EvaluateEvaChildActivesFragment : BaseVMFragment<FragmentEvaChildActivesBinding, EvaActivesViewModel>() {

    /**
     * newInstance reads this property from inside apply on the new fragment, so the same key both
     * writes and reads the list.
     */
    val argParamKey = "arg_param1"

    private var childActives = mutableListOf<ActiveChildEntity>()

    private var hasCourse: Boolean = false
    /**
     * 7 holds only when there are no arguments; otherwise getInt returns 0 for a missing key and
     * overwrites it, just as getBoolean gives false.
     */
    private var activeType: Int = 7

    lateinit var mAdapter: AnalysisChildActiveAdapter

    /**
     * The callback receives the tapped item, hasCourse and activeType; while it is null, taps do
     * nothing.
     */
    private  var itemClickListener: ((ActiveChildEntity, Boolean, Int) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((ActiveChildEntity, Boolean, Int) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null list leaves childActives empty; addAll appends to whatever the
            // list already holds.
            childActives.addAll(it.getParcelableArrayList(argParamKey) ?: mutableListOf())
            hasCourse = it.getBoolean("hasCourse")
            activeType = it.getInt("activeType")
        }
    }

    override fun initVariableId(): Int = -1

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_eva_child_actives

    /**
     * Nothing to load, because all data arrives through arguments.
     */
    override fun initData() {

    }

    override fun initView() {
        binding?.recyclerView.apply {
            this?.let {
                it.layoutManager = LinearLayoutManager(requireActivity())

                mAdapter = AnalysisChildActiveAdapter(childActives)
                it.adapter = mAdapter
            }
        }
    }

    override fun processClick(v: View) {
    }

    override fun initListener() {
        // The item is looked up by position in the adapter and passed with the hasCourse and
        // activeType read in onCreate.
        mAdapter.setOnItemClickListener { view, position ->
            itemClickListener?.invoke(mAdapter.getItem(position),hasCourse,activeType)
        }
    }

    companion object {
        /**
         * 创建新的fragment实例，准备好传递过来的参数
         * @return A new instance of fragment EvaluateEvaChildActivesFragment.
         */
        @JvmStatic
        fun newInstance(
            childActives: ArrayList<ActiveChildEntity>?,
            hasCourse: Boolean,
            activeType: Int
        ) =
            EvaluateEvaChildActivesFragment().apply {
                arguments = Bundle().apply {
                    // A null list is stored as null and read back as an empty list in onCreate.
                    putParcelableArrayList(argParamKey, childActives)
                    putBoolean("hasCourse", hasCourse)
                    putInt("activeType", activeType)
                }
            }
    }
}
