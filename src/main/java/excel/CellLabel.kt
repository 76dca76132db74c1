package excel

/** One labelled value of an export row: the column it belongs to (valueId) and its text. */
interface CellLabel {
    fun valueId(): String?
    fun valueName(): String?
}
