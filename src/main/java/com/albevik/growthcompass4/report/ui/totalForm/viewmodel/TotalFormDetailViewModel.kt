/*
 * Declares a view model that adds nothing to what BaseViewModel provides.
 */
package com.albevik.growthcompass4.report.ui.totalForm.viewmodel

import android.app.Application

import com.albevik.base.base.vm.BaseViewModel

class TotalFormDetailViewModel(application: Application): BaseViewModel(application) {
}
