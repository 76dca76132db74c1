package com.albevik.growthcompass4.comment.bean

import androidx.annotation.DrawableRes

/**
 * An entry of the comment menu: its title, the kind of comment it opens (code) and its icon.
 */
class CommentMenu(val name: String, val code: String, @DrawableRes val icon: Int)
