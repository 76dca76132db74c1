/*
 * Builds one GradientDrawable through chained setters. Each setter changes the same drawable at
 * once, so build returns that drawable and not a copy.
 */
package shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds a GradientDrawable: shape (GradientDrawable.RECTANGLE = 0, OVAL, …), corner radius in px, fill. */
class ShapeBuilder private constructor() {
    /**
     * Owned by this builder: setters called after build() still change the drawable already
     * returned, and a second build() returns the same object.
     */
    private val drawable = GradientDrawable()

    fun shape(shape: Int): ShapeBuilder = apply { drawable.shape = shape }
    fun radius(radius: Float): ShapeBuilder = apply { drawable.cornerRadius = radius }
    fun solidColor(color: Int): ShapeBuilder = apply { drawable.setColor(color) }
    fun build(): Drawable = drawable

    companion object {
        /**
         * The only way to get a builder, since the constructor is private; each call starts a new
         * drawable.
         */
        @JvmStatic fun create(): ShapeBuilder = ShapeBuilder()
    }
}
