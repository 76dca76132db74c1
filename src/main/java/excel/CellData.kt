package excel

/** One export row: its name (first column) and its labelled values. */
interface CellData<T> {
    fun cellName(): String?
    fun lables(): List<T>
}
