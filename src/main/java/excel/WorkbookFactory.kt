/*
 * Creates a Workbook that writes the given file on write().
 */
package excel

import excel.write.Workbook
import java.io.File

object WorkbookFactory {
    @JvmStatic
    fun create(file: File): Workbook = Workbook(file)
}
