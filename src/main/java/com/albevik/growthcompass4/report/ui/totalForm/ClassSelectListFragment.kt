/*
 * Lists classes vertically and reports the one tapped to a listener the host sets. The classes are
 * the child orgs of every org held in Commons. A class is kept only when its id is in the
 * "classIds" argument, or every class is kept when that list is empty or absent. newInstance packs
 * the arguments the view reads when it is created.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.report.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** 总表: the classes to pick from (the given ids, or every class of the school when none are given). */
class ClassSelectListFragment : Fragment() {
    /**
     * Null until setOnClassSelectListener is called, so taps before then do nothing.
     */
    private var listener: ((OrgEntity?) -> Unit)? = null

    fun setOnClassSelectListener(listener: (OrgEntity?) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_report_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or key gives an empty list, which means no filtering.
        val ids = arguments?.getStringArrayList("classIds").orEmpty()
        // A null chidOrgList counts as empty. For example, ids [a] keeps only the child org with
        // id a, whichever parent it is under.
        val classes = Commons.getInstance().getOrgEntities()
            .flatMap { it.chidOrgList.orEmpty() }
            .filter { ids.isEmpty() || ids.contains(it.id) }
        val adapter = object : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(classes) {
            override fun getLayoutId(viewType: Int) = R.layout.item_evaluate_analysis_row
            override fun bindView(holder: BaseViewHolder, org: OrgEntity, position: Int) {
                holder.setText(R.id.tvRowName, org.name)
            }
        }
        // Indexes the same filtered list the adapter was built from, so a position maps to the row
        // shown.
        adapter.setOnItemClickListener { _, position -> listener?.invoke(classes[position]) }
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance(permissionType: Int, classIds: ArrayList<String>) = ClassSelectListFragment().apply {
            arguments = Bundle().apply {
                putInt("permissionType", permissionType)
                putStringArrayList("classIds", classIds)
            }
        }
    }
}
