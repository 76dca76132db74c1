/*
 * Defines a view contract that callers can show and dismiss.
 */
package com.zenlavex.permission_kt

interface IPurposeView {

	fun show()

	fun dismiss()

}
