/*
 * Runs the two network calls behind the device-binding screen and reports their outcomes through
 * three single-event LiveData fields. loadTeacherClass uses the user and term read from Commons
 * when the view model is created and publishes the teacher's class id. bindDevice sends that class
 * id together with the hardware id. Both subscribers are tied to the view model's lifecycle and
 * turn exceptions and unsuccessful responses into error messages; the class load also treats an
 * empty class as an error.
 */
package com.albevik.base.ui.scanhandle

import android.app.Application
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.ScanHandleRequest
import com.albevik.base.entity.SchoolEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import app.exception.ApiException
import app.evaluation.CommonModel

class ScanHandleViewModel(application: Application) : BaseViewModel(application) {

    private val repository = CommonModel()
    
    val classData = SingleLiveData<String>()
    val successData = SingleLiveData<Boolean>()
    val errorData = SingleLiveData<String>()

    /**
     * Read from Commons once at construction, so a user or term that Commons sets later is not
     * picked up here.
     */
    val userBean: UserBean? = Commons.getInstance().userBean
    val schoolEntity: SchoolEntity? = Commons.getInstance().schoolEntity
    val termEntity: TermEntity? = Commons.getInstance().termEntity

    /**
     * 绑定设备
     */
    fun bindDevice(classId: String?, hardwareId: String?) {
        // BJId carries the class id and SBId carries the scanned hardware id.
        val request = ScanHandleRequest().apply {
            BJId = classId
            SBId = hardwareId
        }
        
        repository.bindClient(request).subscribe(object : LifecyclerSubscriber<BaseBean<String>>(lifecycle) {
            override fun onError(e: ApiException?) {
                // Falls back to a fixed message when the exception or its message is null.
                errorData.value = e?.message ?: "绑定失败"
            }

            override fun onNext(t: BaseBean<String>) {
                super.onNext(t)
                // An unsuccessful response posts the server's message, not a false flag, so
                // successData only ever carries true.
                if (t.isSuccessful) {
                    successData.value = true
                } else {
                    errorData.value = t.message
                }
            }
        })
    }

    /**
     * 加载教师班级信息
     */
    fun loadTeacherClass() {
        // Either id is null if Commons held no user or term, and it is passed on as it is.
        val userId = userBean?.userId
        val termId = termEntity?.id
        repository.loadLinkedClass(userId, termId)
            .subscribe(object : LifecyclerSubscriber<BaseBean<LinkedClassEntity>>(lifecycle) {
                // Load errors are reported through errorData so the user learns why binding
                // cannot go on.
                override fun onError(e: ApiException?) {
                    errorData.value = e?.message ?: "加载班级信息失败"
                }

                override fun onNext(t: BaseBean<LinkedClassEntity>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        val teacherClass = t.target.teacherClass
                        // A successful response with no class means the user is not a class
                        // teacher. It is reported as an error, and classData is left unset, so the
                        // screen keeps classId null.
                        if (teacherClass.isNullOrEmpty()) {
                            errorData.value = "非班主任不能绑定班级！请联系管理员分配角色!"
                        } else {
                            classData.value = teacherClass
                        }
                    } else {
                        errorData.value = t.message
                    }
                }
            })
    }
}
