package com.albevik.base.common

/** Presenter jobs shared by the screens that load a user. */
interface CommonContract {
    interface CommonUserPresenterImp {
        fun loadUserEntity(userId: String?, userType: Int, schoolId: String)
    }
}
