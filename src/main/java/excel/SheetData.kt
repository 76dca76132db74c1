package excel

/** One export sheet: its name and its rows. */
interface SheetData<T : CellData<CellLabel>> {
    fun sheetName(): String?
    fun cellList(): List<T>?
}
