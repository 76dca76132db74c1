/*
 * Writes lists of sheet data to an .xls workbook off the main thread and reports the finished
 * file's path through a Handler. exportWithPermission rejects empty input and requests storage
 * permissions. When they are granted, the callback creates the target file and starts a worker
 * thread. The worker writes one sheet per data item, with a header row and typed cells, then posts
 * the absolute path. objectToMap, with a Gson fallback, turns a cell into a field-name map for
 * columns read from fields.
 */
package app.common

import android.Manifest
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import com.zenlavex.lib.utils.RegexUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.google.gson.Gson
import excel.WorkbookFactory
import excel.write.CellStyle
import excel.write.NumberCell
import excel.write.Sheet
import excel.write.StringCell
import excel.write.StyleType
import excel.write.Workbook
import excel.CellData
import excel.CellLabel
import excel.ExcelColumn
import excel.SheetData
import java.io.File
import java.lang.reflect.Type

/**
 * Excel 异步导出与 Map 转换
 */
object ExcelExporter {

    /**
     * The message's what code, sent along with the exported file path, for receiving handlers to
     * match on.
     */
    const val EXPORT_DONE_WHAT = 41263

    /** 权限回调：授权后启动工作线程写文件 */
    private class ExportPermissionCallback<T : SheetData<*>>(
        private val datas: List<T>,
        private val heads: List<ExcelColumn>,
        private val fileName: String,
        private val context: Context,
        private val handler: Handler
    ) : PermissionCallback {
        /**
         * The file is created on the calling thread; only the sheet writing moves to the worker
         * thread.
         */
        override fun onGranted() {
            val file = createExportFile(fileName, context)
            startExportThread(datas, heads, file, handler)
        }
        override fun onDenied(list: MutableList<String>) {
            ToastUtils.showShort("未授予文件读写权限，文件导出失败!")
        }
    }

    fun createExportFile(fileName: String?, context: Context): File {
        val path = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir("excel")
        } else {
            context.filesDir
        }
        // A missing name becomes the current time in milliseconds, and a name without the
        // extension gets it added, so report becomes report.xls.
        var name = fileName ?: "${System.currentTimeMillis()}.xls"
        if (!name.endsWith(".xls")) name += ".xls"
        val file = File(path, name)
        // An existing file with the same name is replaced by a new empty one.
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }

    fun <T : SheetData<*>> startExportThread(
        datas: List<T>,
        heads: List<ExcelColumn>,
        file: File,
        handler: Handler
    ) {
        // The thread is not tracked; completion is signalled only by the handler message.
        Thread { writeSheets(file, heads, datas, handler) }.start()
    }

    /** 主入口：权限检查 → 创建文件 → 线程导出 */
    fun <T : SheetData<*>> exportWithPermission(
        datas: List<T>,
        heads: List<ExcelColumn>,
        fileName: String,
        handler: Handler,
        context: Context
    ) {
        if (datas.isEmpty()) {
            ToastUtils.showShort("无数据可导出!")
            return
        }
        AndPermisstion.getInstance().newBuilder()
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .setShowTip(true)
            .request(ExportPermissionCallback(datas, heads, fileName, context, handler))
    }

    private fun writeSheets(
        file: File,
        heads: List<ExcelColumn>?,
        datas: List<SheetData<*>>,
        handler: Handler
    ) {
        val book: Workbook = WorkbookFactory.create(file)
        Log.e("<<<<<<<<<<<<<<<<<<<<<<<", heads.toString())
        // The sheet index follows list position; row 0 holds the column names, so data row n is
        // written at row n + 1.
        datas.forEachIndexed { sheetIndex, sheetData ->
            val sheet: Sheet = book.createSheet(sheetData.sheetName(), sheetIndex)
            heads?.forEachIndexed { columnIndex, head ->
                sheet.addCell(StringCell(columnIndex, 0, head.columnName()))
            }
            sheetData.cellList()?.forEachIndexed { rowIndex, cellData ->
                if (heads != null) {
                    heads.forEachIndexed { columnIndex, columnData ->
                        if (columnIndex == 0) {
                            // The first column shows the cell's own name, not a looked-up value.
                            sheet.addCell(StringCell(columnIndex, rowIndex + 1, cellData.cellName()))
                        } else {
                            var value = cellValueFor(cellData, columnData)
                            // The column default applies only when it is non-empty and the
                            // looked-up value is null or empty.
                            if (!columnData.defaultValue().isNullOrEmpty() && value.isNullOrEmpty()) {
                                value = columnData.defaultValue()
                            }
                            // Numeric strings become number cells: 12 gets INTEGER style, 3.5 or
                            // .5 gets DECIMAL style, and 1. or 1e3 stay text.
                            if (isDecimal(value)) {
                                val doubleValue = value?.toDouble() ?: 0.0
                                val cellStyleType =
                                    if (isInteger(value)) StyleType.INTEGER else StyleType.DECIMAL
                                sheet.addCell(NumberCell(columnIndex, rowIndex + 1, doubleValue, CellStyle(cellStyleType)))
                            } else {
                                sheet.addCell(StringCell(columnIndex, rowIndex + 1, value ?: ""))
                            }
                        }
                    }
                }
            }
        }
        book.write()
        book.close()
        // Posted after write and close, so the receiver gets a complete file.
        sendFileReady(handler, file)
    }

    private fun cellValueFor(cellData: CellData<CellLabel>, columnData: ExcelColumn): String? {
        // Label columns take the name of the label whose valueId equals the column key, or an
        // empty string; field columns read the key from the cell's field map and may yield null.
        return if (!columnData.isFieldValue()) {
            cellData.lables().firstOrNull { it.valueId() == columnData.columnKey() }?.valueName() ?: ""
        } else {
            cellToMap(cellData)[columnData.columnKey()]
        }
    }

    private fun cellToMap(obj: CellData<CellLabel>): Map<String, String> {
        // Reflection is tried first; if it throws, the cell is converted to JSON and back into a
        // map with Gson.
        return try {
            objectToMap(obj)
        } catch (e: Exception) {
            Gson().fromJson<MutableMap<String, String>>(Gson().toJson(obj), MutableMap::class.java as Type)
        }!!
    }

    @Throws(IllegalAccessException::class)
    fun objectToMap(obj: Any): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        // Only fields declared on the object's own class are read, not inherited ones; null values
        // become empty strings, and the LinkedHashMap keeps the order the fields were returned in.
        val fields = obj.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            result[field.name] = field.get(obj)?.toString() ?: ""
        }
        return result
    }

    private fun isDecimal(value: String?): Boolean =
        RegexUtils.isMatch("^-?(\\d+(\\.\\d+)?|\\.\\d+)$", value)

    private fun isInteger(value: String?): Boolean =
        RegexUtils.isMatch("^-?\\d+$", value)

    private fun sendFileReady(handler: Handler, file: File) {
        val message: Message = handler.obtainMessage()
        message.what = EXPORT_DONE_WHAT
        message.obj = file.absolutePath
        handler.sendMessage(message)
    }
}
