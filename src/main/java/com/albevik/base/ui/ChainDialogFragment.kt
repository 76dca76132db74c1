package com.albevik.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ThemeManager
import com.albevik.base.adapter.ChainAdapter
import com.albevik.base.adapter.OrgChainListAdapter
import com.albevik.base.entity.OrgEntity

/**
 * Picks an org down a chain (for example grade, then class). The top row shows the orgs picked so
 * far, the list below the children to pick from. Picking at the last level (or an org without
 * children) reports the whole chain; with "any level" allowed, "确定" reports the chain so far.
 */
class ChainDialogFragment : DialogFragment() {

    /** Receives the picked chain, top level first. */
    fun interface OnOrgSelectedListener {
        fun onOrgSelected(orgs: ArrayList<OrgEntity>?)
    }

    private var roots: List<OrgEntity>? = null
    private var listener: OnOrgSelectedListener? = null
    private val chain = ArrayList<OrgEntity>()
    private lateinit var chainAdapter: ChainAdapter<Any>
    private lateinit var listAdapter: OrgChainListAdapter

    private val maxLevel get() = arguments?.getInt(ARG_LEVEL) ?: 1
    private val anyLevel get() = arguments?.getBoolean(ARG_ANY_LEVEL) ?: false

    fun setOnOrgSelectedListener(listener: OnOrgSelectedListener): ChainDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val chainView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        header.addView(chainView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (anyLevel) {
            val pad = (12 * resources.displayMetrics.density).toInt()
            header.addView(TextView(context).apply {
                text = "确定"
                setTextColor(ThemeManager.getInstance().themeColor)
                setPadding(pad, pad, pad, pad)
                setOnClickListener { if (chain.isNotEmpty()) finish() }
            })
        }
        root.addView(header)
        val listView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (resources.displayMetrics.heightPixels * 0.5).toInt()))

        chainAdapter = ChainAdapter(mutableListOf<Any>(PROMPT)) { _, position -> backTo(position) }
        chainView.adapter = chainAdapter
        listAdapter = OrgChainListAdapter(roots?.toMutableList() ?: mutableListOf()) { _, position -> pick(position) }
        listView.adapter = listAdapter
        return root
    }

    override fun onStart() {
        super.onStart()
        // Without the org list (the dialog was recreated by the system) there is nothing to pick.
        if (roots == null) dismissAllowingStateLoss()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun pick(position: Int) {
        val org = listAdapter.getItem(position)
        chain.add(org)
        val children = org.childCloneList
        if (chain.size >= maxLevel || children.isEmpty()) {
            finish()
        } else {
            showLevel(children)
        }
    }

    /** A tap on a picked org in the top row goes back to choosing at that level. */
    private fun backTo(position: Int) {
        if (position >= chain.size) return
        while (chain.size > position) chain.removeAt(chain.size - 1)
        showLevel(if (position == 0) roots.orEmpty() else chain.last().childCloneList)
    }

    private fun showLevel(orgs: List<OrgEntity>) {
        val names = ArrayList<Any>()
        chain.forEach { names.add(it.name ?: "") }
        names.add(PROMPT)
        chainAdapter.notify(names)
        chainAdapter.setSelectedPosition(names.size - 1)
        listAdapter.notify(orgs.toMutableList())
    }

    private fun finish() {
        listener?.onOrgSelected(ArrayList(chain))
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_LEVEL = "level"
        private const val ARG_ANY_LEVEL = "anyLevel"
        private const val PROMPT = "请选择"

        /** [level] is how many levels deep the chain goes; [anyLevel] allows stopping earlier. */
        @JvmStatic
        fun newInstance(orgs: List<OrgEntity>, level: Int, anyLevel: Boolean): ChainDialogFragment =
            ChainDialogFragment().apply {
                roots = orgs
                arguments = Bundle().apply {
                    putInt(ARG_LEVEL, level)
                    putBoolean(ARG_ANY_LEVEL, anyLevel)
                }
            }
    }
}
