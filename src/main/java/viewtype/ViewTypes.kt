package viewtype

/** Row types of the evaluation index list (0 stays the plain index row). */
object ViewTypes {
    @JvmStatic fun nodeType(): Int = 1
    @JvmStatic fun customType(): Int = 2
}
