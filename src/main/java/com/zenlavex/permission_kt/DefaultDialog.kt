/*
 * Shows a themed dialog that explains why a special permission is needed and reports the user's
 * choice back to the caller. onCreate inflates the binding first and then wires the buttons, fills
 * the text and sizes the window, because each of those later steps reads the binding. The caller's
 * block receives 0 for the positive button and 1 for the negative button, and the dialog then
 * dismisses itself.
 */
package com.zenlavex.permission_kt

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.zenlavex.permission_kt.databinding.PermissionDefaultDialogLayoutBinding

class DefaultDialog(context: Context, private val permission:String?, private val message:String?, private val block:(type:Int)->Unit): Dialog(context, R.style.DefaultDialog) {


	private lateinit var binding: PermissionDefaultDialogLayoutBinding

	private fun setListener() {

		binding.positiveBtn.setOnClickListener {
			block(0)
			dismiss()
		}
		binding.negativeBtn.setOnClickListener {
			block(1)
			dismiss()
		}

	}

	private fun setupText() {
		binding.messageText.text = "${message}需要您同意以下权限再能正常使用"
		// Only five special permissions get a description here. Any other value, including null,
		// leaves the permission text as the layout sets it.
		when(permission) {
			Manifest.permission.WRITE_SETTINGS -> binding.messagePermission.text = context.getString(R.string.permission_write_settings)
			Manifest.permission.MANAGE_EXTERNAL_STORAGE -> binding.messagePermission.text = context.getString(R.string.permission_manage_external_storage)
			Manifest.permission.SYSTEM_ALERT_WINDOW -> binding.messagePermission.text = context.getString(R.string.permission_system_alert_window)
			Manifest.permission.REQUEST_INSTALL_PACKAGES -> binding.messagePermission.text = context.getString(R.string.permission_request_install_packages)
			Manifest.permission.ACCESS_BACKGROUND_LOCATION -> binding.messagePermission.text = context.getString(R.string.permission_access_background_location)
		}
	}

	private fun setupWindow() {
		val width = context.resources.displayMetrics.widthPixels
		val height = context.resources.displayMetrics.heightPixels
		// Portrait screens give the dialog 86% of the screen width and landscape screens 60%; for
		// example, a 1080-pixel-wide portrait screen gives a 928-pixel-wide dialog.
		if (width <  height) {
			window?.let {
				it.apply {
					val params: ViewGroup.LayoutParams = attributes
					setGravity(Gravity.CENTER);
					params.width = (width * 0.86).toInt();
					// Reassigning attributes is what applies the changed width to the window.
					attributes = params as WindowManager.LayoutParams
				}
			}
		} else {
			window?.let {
				it.apply {
					val params: ViewGroup.LayoutParams = attributes
					setGravity(Gravity.CENTER);
					params.width = (width * 0.6).toInt();
					attributes = params as WindowManager.LayoutParams
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = PermissionDefaultDialogLayoutBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setListener()
		setupText()
		setupWindow()
	}
}
