/*
 * Callbacks through which AlbumPresenter delivers album records and reports a finished deletion.
 */
package com.albevik.grwothcompass4.zone.ui.album

import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.zenlavex.lib.base.IView

interface AlbumView : IView {
    fun showRecords(list: List<AlbumRecordBean>?)

    fun onPicturesDeleted()
}
