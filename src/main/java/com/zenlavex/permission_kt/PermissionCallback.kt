package com.zenlavex.permission_kt

/**
 * Answer of [AndPermisstion]: onGranted when every permission is held, else onDenied with the
 * ones that are not.
 */
interface PermissionCallback {

	fun onGranted()

	fun onDenied(deniedPermission: MutableList<String>)
}
