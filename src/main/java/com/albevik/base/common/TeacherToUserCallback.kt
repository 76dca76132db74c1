/*
 * Wraps a user callback so it accepts a teacher, converting through teacher2User first.
 */
package com.albevik.base.common

import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.UserEntity

fun Commons.teacherToUserCallback(block: (UserEntity) -> Unit): (TeacherEntity) -> Unit = {
   block(teacher2User(it))
}
