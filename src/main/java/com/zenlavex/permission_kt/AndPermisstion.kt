/*
 * Asks the user for runtime permissions through a builder taken from one shared instance. request
 * drops the permissions PermissionUtils already reports as granted and calls onGranted at once if
 * none are left. Otherwise it either shows a DefaultDialog first or goes straight to
 * PermissionActivity. The list of permissions still denied at the end decides between onGranted
 * and onDenied.
 */
package com.zenlavex.permission_kt

import com.zenlavex.lib.utils.AppUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.permission.PermissionActivity
import com.zenlavex.permission.PermissionUtils

/**
 * Runtime permission requests: `AndPermisstion.getInstance().newBuilder().permissions(...)
 * .setShowTip(true).request(callback)`. Permissions already held are not asked again. With the
 * tip on, a [DefaultDialog] on the current screen first says why they are needed; declining it
 * denies them.
 */
class AndPermisstion private constructor() {

	fun newBuilder(): Builder = Builder()

	class Builder {
		private var permissions: Array<out String> = emptyArray()
		private var showTip = false

		fun permissions(vararg permissions: String): Builder {
			this.permissions = permissions
			return this
		}

		fun setShowTip(showTip: Boolean): Builder {
			this.showTip = showTip
			return this
		}

		fun request(callback: PermissionCallback) {
			val context = Utils.getContext()
			// An empty permission list leaves nothing missing, so onGranted fires without any
			// screen being shown.
			val missing = permissions.filter { !PermissionUtils.isGranted(context, it) }
			if (missing.isEmpty()) {
				callback.onGranted()
				return
			}
			val activity = Utils.getTopActivity()
			if (showTip && activity != null && !activity.isFinishing) {
				// The dialog is given only the first missing permission. Type 0 goes on to the
				// request; any other type reports every missing permission as denied.
				DefaultDialog(activity, missing[0], AppUtils.getAppName()) { type ->
					if (type == 0) start(missing, callback) else callback.onDenied(missing.toMutableList())
				}.show()
			} else {
				start(missing, callback)
			}
		}

		private fun start(missing: List<String>, callback: PermissionCallback) {
			// Falls back to Utils.getContext() when no activity is on top.
			PermissionActivity.start(Utils.getTopActivity() ?: Utils.getContext(), missing) { denied ->
				if (denied.isEmpty()) callback.onGranted() else callback.onDenied(denied.toMutableList())
			}
		}
	}

	companion object {
		private val instance = AndPermisstion()

		@JvmStatic
		fun getInstance(): AndPermisstion = instance
	}
}
