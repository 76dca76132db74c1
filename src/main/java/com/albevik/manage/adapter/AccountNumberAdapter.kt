/*
 * Binds each student row of an account list with a 1-based order number, the name, the account and
 * a partly masked phone number.
 */
package com.albevik.manage.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

class AccountNumberAdapter(datas: MutableList<StudentEntity>?) :
    BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder?, t: StudentEntity?, position: Int) {
        //学生
        holder?.setText(R.id.tvOrder, (position + 1).toString())
        holder?.setText(R.id.tvName, t?.name)
        holder?.setText(R.id.tvAccountNumber, t?.patriarchAccountNumber)
        holder?.setText(R.id.tvPhone, maskPhoneNumber(t?.patriarchPhoneNumber))
    }

    /**
     * A null or empty number gives the placeholder text. A number longer than 6 characters has
     * indices 3 to 6 replaced by '*', so "13812345678" becomes "138****5678". A number of 6 or
     * fewer characters, such as "123456", is returned unchanged. If an exception is thrown, the
     * unmasked input is returned.
     */
    fun maskPhoneNumber(pNumber: String?): String? {
        return try {
            val sBuilder = StringBuilder()

            if (pNumber.isNullOrEmpty()) {
                sBuilder.append("暂未绑定")
            } else {
                if (pNumber.length > 6) {
                    for ((level, char) in pNumber.withIndex()) {
                        if (level in 3..6) {
                            sBuilder.append('*')
                        } else {
                            sBuilder.append(char)
                        }
                    }
                } else {
                    sBuilder.append(pNumber)
                }

            }
            sBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            pNumber
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_account_number
    }
}
