package excel

/**
 * One export column: its heading, and the key of its value in each row — a field name when
 * fieldValue is true, otherwise a label's valueId.
 */
class ExcelColumn(
    private val name: String?,
    private val key: String?,
    private val fieldValue: Boolean,
    private val default: String? = null
) {
    fun columnName(): String = name ?: ""
    fun columnKey(): String? = key
    fun defaultValue(): String? = default
    fun isFieldValue(): Boolean = fieldValue
}
