/*
 * Collects sheets of string and number cells in memory. On write() it builds the whole
 * SpreadsheetML document as one string and overwrites the file with it. Sheets are written in
 * index order, and rows and cells in ascending position. close() only drops the sheets.
 */
package excel.write

import java.io.File

/**
 * A workbook written to file as Excel 2003 XML (SpreadsheetML), which Excel and WPS open as .xls.
 * Integers show without decimals, decimals with two.
 */
class Workbook(private val file: File) {
    /**
     * Sheets are keyed by index, so a second sheet created at the same index replaces the first.
     */
    private val sheets = sortedMapOf<Int, Sheet>()

    fun createSheet(name: String?, index: Int): Sheet = Sheet(name ?: "Sheet${index + 1}").also { sheets[index] = it }

    fun write() {
        val out = StringBuilder()
        out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n")
        out.append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" ")
        out.append("xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n<Styles>")
        out.append("<Style ss:ID=\"INTEGER\"><NumberFormat ss:Format=\"0\"/></Style>")
        out.append("<Style ss:ID=\"DECIMAL\"><NumberFormat ss:Format=\"0.00\"/></Style></Styles>\n")
        for (sheet in sheets.values) {
            out.append("<Worksheet ss:Name=\"").append(escape(sheet.name)).append("\"><Table>\n")
            for ((row, cells) in sheet.cells.groupBy { it.row }.toSortedMap()) {
                // SpreadsheetML counts rows and columns from 1, so row 0 is written as ss:Index 1.
                out.append("<Row ss:Index=\"").append(row + 1).append("\">")
                // The sort is stable, so when two cells share a column, the one added first is
                // kept.
                for (cell in cells.sortedBy { it.column }.distinctBy { it.column }) {
                    out.append("<Cell ss:Index=\"").append(cell.column + 1).append('"')
                    when (cell) {
                        is NumberCell -> out.append(" ss:StyleID=\"").append(cell.style.type.name)
                            .append("\"><Data ss:Type=\"Number\">").append(cell.value)
                        is StringCell -> out.append("><Data ss:Type=\"String\">").append(escape(cell.text ?: ""))
                    }
                    out.append("</Data></Cell>")
                }
                out.append("</Row>\n")
            }
            out.append("</Table></Worksheet>\n")
        }
        out.append("</Workbook>\n")
        file.writeText(out.toString(), Charsets.UTF_8)
    }

    fun close() {
        sheets.clear()
    }

    /**
     * & is replaced first so that the entities added after it are not escaped again.
     */
    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
