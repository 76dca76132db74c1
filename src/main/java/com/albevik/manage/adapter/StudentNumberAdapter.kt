/*
 * Binds each student's name with an editable number field and writes every edit back into that
 * student's BH. Each EditText keeps its current TextWatcher in its tag, so a recycled view drops
 * the previous row's watcher before it is refilled. copyStudentsWithNumbers then takes a snapshot
 * of the ids and numbers for the caller.
 */
package com.albevik.manage.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

class StudentNumberAdapter(students: MutableList<StudentEntity>) :
    BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(students) {
    override fun bindView(holder: BaseViewHolder, t: StudentEntity, position: Int) {
        holder.setText(R.id.tvName, t.name)

        // Remove previous TextWatcher if it exists
        val editText: EditText = holder.getView<AppCompatEditText>(R.id.etNumber)
        // Without this removal, the old watcher would stay attached and also receive this row's
        // setText and edits, writing them into the student the view was last bound to.
        val previousWatcher = editText.tag
        if (previousWatcher != null && previousWatcher is TextWatcher) {
            editText.removeTextChangedListener(previousWatcher)
        }

        // setText runs before the new watcher is added, so filling in the stored value does not
        // write back into t.
        editText.setText(t.BH ?: "")

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e("=====>", "beforeTextChanged")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("=====>$position", "afterTextChanged" + s.toString())

                t.BH = s.toString()
                mDatas[position] = t
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher // Store the TextWatcher in the tag for future removal
    }
    /**
     * Builds new entities that hold only id and BH, so the result is detached from the adapter's
     * objects. All other fields keep StudentEntity's defaults, and an empty list gives an empty
     * result.
     */
    fun copyStudentsWithNumbers(): List<StudentEntity> {
        val copyList = mutableListOf<StudentEntity>()
        for (student in mDatas) {
            val copiedStudent = StudentEntity().apply {
                id = student.id
                BH = student.BH
            }
            copyList.add(copiedStudent)
        }
        return copyList
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_student_number
    }
}
