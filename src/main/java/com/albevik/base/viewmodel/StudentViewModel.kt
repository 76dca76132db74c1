/*
 * Loads the student list for a class and publishes it to observers through a single-event
 * LiveData. The school and term are read from the shared Commons instance when the view model is
 * created, then passed along with the class id and org type to StudentModel. Each outcome posts a
 * value: the response target on any reply, even an unsuccessful one, and null when the call fails.
 */
package com.albevik.base.viewmodel

import android.app.Application
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import app.exception.ApiException
import app.evaluation.StudentModel

class StudentViewModel(application: Application) : BaseViewModel(application) {


    private val studentsLiveData = SingleLiveData<List<StudentEntity>>()

   private val service: StudentModel by lazy { StudentModel() }

    /**
     * These references are read once, at construction, so a different user, school or term later
     * stored in Commons is not seen here.
     */
    var user = Commons.getInstance().userBean

    private var school = Commons.getInstance().schoolEntity

    private var term =Commons.getInstance().termEntity




    fun getStudents(): SingleLiveData<List<StudentEntity>> {
        return studentsLiveData
    }

    fun loadStudents(classId: String?, orgType: Int) {
        // A null term or school sends null for termYear or schoolId rather than failing.
        service.loadStudents(classId,orgType,1,term?.termYear,school?.schoolId)
            .subscribe(object : LifecyclerSubscriber<BaseBean<List<StudentEntity>>>(lifecycle) {
                override fun onNext(result: BaseBean<List<StudentEntity>>) {
                    super.onNext(result)
                    // Posted before the success check, so observers get result.target on every
                    // reply, and an unsuccessful reply also shows its message.
                    getStudents().postValue(result.target)
                    if (!result.isSuccessful) {
                        result.showMessage()
                    }
                }

                override fun onError(e: ApiException?) {
                    // Errors are logged and shown, and observers receive an empty value.
                    LogUtils.e("loadStudents ERROR===>", e?.message.toString())
                    getStudents().postValue(null)
                    ToastUtils.showShort(e?.message)
                }
            })
    }
}
