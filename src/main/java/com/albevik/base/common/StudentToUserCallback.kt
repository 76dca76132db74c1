/*
 * Wraps a user callback so it accepts a student, converting through student2User first.
 */
package com.albevik.base.common

import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserEntity

fun Commons.studentToUserCallback(block: (UserEntity) -> Unit): (StudentEntity) -> Unit = {
   block(student2User(it))
}
