package com.albevik.base.utils.image

import android.content.Context
import android.widget.ImageView
import app.common.AvatarLoader
import com.bumptech.glide.Glide

/**
 * Loads an image URL into a view with Glide; the placeholder drawable shows while loading and
 * when the URL is empty or fails.
 */
class ImageLoader private constructor() {

    @JvmOverloads
    fun loadImage(context: Context?, url: String?, view: ImageView?, placeholder: Int = 0) {
        if (view == null) return
        val request = Glide.with(view).load(url)
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder).fallback(placeholder).into(view)
        } else {
            request.into(view)
        }
    }

    fun load(context: Context?, url: String?, view: ImageView?, placeholder: Int) =
        loadImage(context, url, view, placeholder)

    companion object {
        private val INSTANCE = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE

        /** A person's photo: the last argument is the gender, as for AvatarLoader. */
        fun loadImage(context: Context?, url: String?, view: ImageView?, gender: Int) =
            AvatarLoader.loadAvatar(context, url, view, gender)
    }
}
