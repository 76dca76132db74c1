/*
 * Shows a bottom-anchored dialog that lists child activities, lets the user pick one and confirms
 * the choice. onCreate sets the layout and window, then runs initViews, initAdapter and
 * bindListeners in that order, because the adapter needs the recycler and the listeners need the
 * adapter. Callers register a listener and push data through updateActives. Confirming passes the
 * selected entry to the listener and dismisses the dialog, or shows a toast if nothing is
 * selected.
 */
package com.albevik.growthcompass4.report.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ChildActivesAdapter

class ChildActiveDialog(context: Context) : AlertDialog(context), View.OnClickListener{

    lateinit var adapter : ChildActivesAdapter
    /**
     * This list is handed to the adapter when it is built, and updateActives refills it in place
     * instead of reassigning it.
     */
    var activeChildren : MutableList<ActiveChildEntity> = mutableListOf()

    fun initAdapter() {
        adapter = ChildActivesAdapter(activeChildren)
        activesRecycler?.adapter = adapter
    }

    fun bindListeners() {
        sureContainer?.setOnClickListener(this)
        sureView?.setOnClickListener(this)
        adapter.setOnItemClickListener { view, position ->
            adapter.select(position)
        }
    }

    fun initViews() {
        activesRecycler = findViewById(R.id.activesRecycler)
        activesRecycler?.layoutManager = LinearLayoutManager(context)
        sureView = findViewById(R.id.tvSure)
        sureContainer = findViewById(R.id.sureContainer)
    }

    /**
     * Call this only after onCreate has run, because adapter is lateinit; a null list leaves the
     * dialog empty.
     */
    fun updateActives(datas: List<ActiveChildEntity>?) {
        activeChildren.clear()
        if (datas != null) {
            activeChildren.addAll(datas)
        }
        adapter.notify(activeChildren)
    }

    private var listener: ((currentChild : ActiveChildEntity?) -> Unit)? = null

    fun setListener(listener: ((currentChild : ActiveChildEntity?) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Both the confirm text and its container send taps here, so either one confirms the choice.
     */
    override fun onClick(v: View?) {
        val currentChild = adapter.getSelectedChild()
        if (currentChild!=null) {
            listener?.invoke(currentChild)
            dismiss()
        }else{
            ToastUtils.showShort("请选中一个子活动查看!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_child_active)
        val params = window?.attributes
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        if (params != null) {
            window?.attributes = params
        }

        // Back presses and outside taps cannot close the dialog; in this class only onClick
        // dismisses it.
        setCancelable(false)

        initViews()

        initAdapter()

        bindListeners()
    }

    private var activesRecycler : RecyclerView? = null

    private var sureView : View? = null

    private var sureContainer : ViewGroup? = null
}
