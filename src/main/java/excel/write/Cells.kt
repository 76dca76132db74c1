package excel.write

enum class StyleType { INTEGER, DECIMAL }

class CellStyle(val type: StyleType)

/** A cell at column c, row r (both from 0). */
sealed class Cell(val column: Int, val row: Int)

class StringCell(c: Int, r: Int, val text: String?) : Cell(c, r)

class NumberCell(c: Int, r: Int, val value: Double, val style: CellStyle) : Cell(c, r)

class Sheet(val name: String) {
    internal val cells = mutableListOf<Cell>()

    fun addCell(cell: Cell) {
        cells.add(cell)
    }
}
