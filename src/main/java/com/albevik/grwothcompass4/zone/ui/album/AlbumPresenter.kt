/*
 * Sends ZoneAlbumActivity's album requests and reports the answers back through AlbumView. Both
 * calls use the ApiService proxy created with the presenter, switch schedulers through RxHelper
 * and are tied to the view's lifecycle with bindAutoDispose. On success loadRecords hands the
 * records to showRecords and deletePictures calls onPicturesDeleted; on failure each shows the
 * answer's message.
 */
package com.albevik.grwothcompass4.zone.ui.album

import api.ApiService
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.grwothcompass4.zone.bean.AlbumDeleteBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.albevik.grwothcompass4.zone.bean.AlbumRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager

class AlbumPresenter : BasePresenter<AlbumView>() {
    private val api = HttpManager.create(ApiService::class.java)

    /** The class's posts of the term; a failed answer shows its message. */
    fun loadRecords(classId: String?, termId: String?) {
        val request = AlbumRequest()
        request.classId = classId
        request.termId = termId
        api.loadAlbumRecords(request)
            .compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AlbumRecordBean>>>(view.context) {
                override fun onNext(t: BaseBean<List<AlbumRecordBean>>) {
                    super.onNext(t)
                    // t.target may be null here; showRecords takes a nullable list, and the
                    // activity then shows an empty list.
                    if (t.isSuccessful) view.showRecords(t.target) else t.showMessage()
                }
            })
    }

    /** Removes the checked pictures (AlbumPhotoRecordAdapter.deleteBeans); with none checked nothing is sent. */
    fun deletePictures(list: List<AlbumDeleteBean>) {
        if (list.isEmpty()) {
            // The toast asks the user to pick the photos to delete.
            ToastUtils.showShort("请选择要删除的照片")
            return
        }
        api.deleteAlbumPictures(list)
            .compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) view.onPicturesDeleted() else t.showMessage()
                }
            })
    }
}
