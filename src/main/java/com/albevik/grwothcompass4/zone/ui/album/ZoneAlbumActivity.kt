/*
 * Keeps one records list, which is handed to AlbumPhotoRecordAdapter and refilled by showRecords
 * before the adapter is notified. Every load goes through load(), which stores classId and
 * rebuilds the menu before asking AlbumPresenter for the current term's records. The menu item
 * exists only while canManage is true and a class is chosen. The editing flag switches the
 * adapter's check boxes, and after a successful deletion the activity leaves edit mode and reloads
 * the same class.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.AlbumPhotoRecordAdapter
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 班级相册: a class's posts of the term with their pictures. A teacher's album (albumType 1795)
 * starts with the classes he teaches (AlbumClassFragment); a class's album comes with classId.
 * Where the album may be managed, 编辑 shows check boxes on the pictures and 删除 removes the
 * checked ones from the server.
 */
@Route(path = "/zone/ZoneAlbumActivity")
class ZoneAlbumActivity : BaseActivity<AlbumView, AlbumPresenter, ViewDataBinding>(), AlbumView,
    AlbumClassFragment.OnClassSelectListener {
    /**
     * The list given to the adapter; showRecords clears and refills it, then passes it to
     * adapter.notify.
     */
    private val records = mutableListOf<AlbumRecordBean>()
    private val adapter = AlbumPhotoRecordAdapter(records)
    /**
     * Null until a class is loaded, and set back to null when a teacher returns to his classes;
     * the menu item depends on it.
     */
    private var classId: String? = null
    /**
     * Comes from the extras for a class album, or from the chosen class for a teacher's album.
     */
    private var canManage = false
    private var editing = false

    /**
     * Read from the intent on each access; a missing extra reads as 0, which means a class album.
     */
    private val byTeacher get() = intent.getIntExtra("albumType", 0) == TEACHER_ALBUM

    override fun getLayoutId(): Int = R.layout.activity_zone_album

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the general title when no className extra is given.
        setTitle(intent.getStringExtra("className") ?: "班级相册")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val list = findView<RecyclerView>(R.id.rvRecords)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        // Only the teacher's album shows the class list; a class album adds no fragment and loads
        // in initData instead.
        if (byTeacher) {
            val classes = AlbumClassFragment.newInstance(intent.getStringExtra("userId"))
            classes.setOnItemClickListener(this)
            smartFragmentReplace(R.id.albumContainer, classes)
        }
    }

    override fun initData() {
        if (!byTeacher) {
            // A visitor only looks.
            canManage = intent.getBooleanExtra("canManage", false) && !intent.getBooleanExtra("isVisitor", false)
            load(intent.getStringExtra("classId"))
        }
    }

    /**
     * Called by AlbumClassFragment when a class is picked: its canManage replaces the current one,
     * the class list is hidden and that class's records load.
     */
    override fun onClassSelected(classId: String, className: String, canManage: Boolean) {
        this.canManage = canManage
        setTitle(className)
        findView<View>(R.id.albumContainer).visibility = View.GONE
        load(classId)
    }

    private fun load(classId: String?) {
        this.classId = classId
        // Rebuilds the menu so the 编辑 item appears once classId is set, if canManage allows it.
        invalidateOptionsMenu()
        mPresenter.loadRecords(classId, Commons.getInstance().getTermId())
    }

    override fun showRecords(list: List<AlbumRecordBean>?) {
        records.clear()
        // A null list, as passed by onBackPressed, leaves the list empty.
        list?.let { records.addAll(it) }
        adapter.notify(records)
    }

    override fun onPicturesDeleted() {
        // Leaving edit mode first makes the reloaded records show without check boxes.
        setEditing(false)
        load(classId)
    }

    private fun setEditing(editing: Boolean) {
        this.editing = editing
        adapter.setEdit(editing)
        adapter.notifyDataSetChanged()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // One item id, EDIT, serves both actions: it reads 删除 while editing and 编辑 otherwise.
        if (canManage && classId != null) menu.add(0, EDIT, 0, if (editing) "删除" else "编辑")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == EDIT) {
            // In edit mode the click sends the adapter's checked pictures; otherwise it only turns
            // edit mode on. Edit mode stays on until a delete succeeds.
            if (editing) mPresenter.deletePictures(adapter.deleteBeans) else setEditing(true)
        }
        return super.onOptionsItemSelected(item)
    }

    /** A teacher back on a class's album returns to his classes. */
    override fun onBackPressed() {
        // Only a teacher viewing a class goes back to the class list; in every other case the
        // activity closes as usual.
        if (byTeacher && classId != null) {
            // Clearing classId before setEditing makes its invalidateOptionsMenu drop the edit
            // item.
            classId = null
            setEditing(false)
            showRecords(null)
            setTitle("班级相册")
            findView<View>(R.id.albumContainer).visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        // The toolbar's back arrow takes the same path as the system back key, so it too returns a
        // teacher to his classes.
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }

    companion object {
        /** MineFragment's albumType of a teacher (1795; a class's album is 788). */
        const val TEACHER_ALBUM = 1795
        const val EDIT = 0x71
    }
}
