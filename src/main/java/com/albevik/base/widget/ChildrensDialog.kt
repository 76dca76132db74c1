/*
 * Shows a bottom sheet style dialog with students in a two-column grid, and reports the one the
 * user taps. The caller must set students and may register an ItemClickListener before the dialog
 * is created. onCreate then sizes the window to full width at the bottom of the screen, finds the
 * views, builds the adapter and wires clicks, in that order. Picking a student or pressing cancel
 * dismisses the dialog.
 */
package com.albevik.base.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.R
import com.albevik.base.adapter.ChildrensAdapter
import com.albevik.base.entity.StudentEntity

open class ChildrensDialog(context: Context) : AlertDialog(context) {
    private var recyclerView: RecyclerView? = null
    private var cancelButton: View? = null
    private lateinit var adapter: ChildrensAdapter

    private var itemClickListener: ChildrensDialog.ItemClickListener? = null

    /**
     * Must be assigned before onCreate runs, because bindAdapter reads it and an unset lateinit
     * throws.
     */
    lateinit var students: List<StudentEntity>

    interface ItemClickListener {
        fun onItemSelected(data: StudentEntity, position: Int)
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }

    fun onItemClick(view: View?, position: Int) {
        // Looks up the tapped student in the adapter, notifies the listener if one is set, and
        // closes the dialog.
        val selectedData = adapter.getItem(position)
        itemClickListener?.onItemSelected(selectedData, position)
        dismiss()
    }

    private fun bindAdapter() {
        adapter = ChildrensAdapter(students)
        recyclerView?.adapter = adapter
    }

    private fun setupListeners() {
        cancelButton?.setOnClickListener { onCancelClick(it) }
        // Needs the adapter built by bindAdapter, which is why onCreate calls bindAdapter before
        // this method.
        adapter.setOnItemClickListener { view, position ->
            onItemClick(view, position)
        }
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.dialogRecycler)
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        cancelButton = findViewById(R.id.cancle)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_childrens)
        // The window attributes are changed in place and assigned back to the window so the new
        // size and gravity take effect.
        val layoutParams = window?.attributes
        layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            window?.attributes = this
        }
        initViews()
        bindAdapter()
        setupListeners()
    }

    fun setOnItemClickListener(onItemClickListener: ChildrensDialog.ItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
