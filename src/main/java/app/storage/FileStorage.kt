/*
 * Reads and writes text files under the app's internal files directory, each file addressed as
 * root, then directory, then file name. A read hands the opened stream and the shared lock pool to
 * a ReadThread and blocks until it finishes, while a write runs on the calling thread.
 */
package app.storage

import lock.LockPool
import reader.ReadThread

import android.content.Context
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileStorage(context: Context) {

    val lock = LockPool(3)
    val rootPath: String = context.filesDir.absolutePath

    fun createDirectory(directoryName: String) {
        val dirPath = "${rootPath}/$directoryName"

        val directoryFile: File = File(dirPath)
        // An existing directory is only logged; mkdirs also creates any missing parent
        // directories.
        if (directoryFile.exists()) {
            Log.w("Storage", "Directory '${dirPath}' already exists")
        } else {
            directoryFile.mkdirs()
        }
    }

    fun readFile(directory: String, fileName: String): String {
        val filePath = "${rootPath}/$directory/$fileName"


        var fileContent: ByteArray? = null
        try {
            val inputStream = FileInputStream(File(filePath))
            val readThread = ReadThread(lock, inputStream)

            readThread.start()
            try {
                // join blocks the caller, so result is read only after the read thread has ended.
                readThread.join()
                fileContent = readThread.result
            } catch (e: InterruptedException) {
                Log.e("Storage", "Failed on reading file from storage while the locking Thread", e)
            }
        } catch (e: FileNotFoundException) {
            Log.e("Storage", "Failed to read file to input stream", e)
        }

        // Kotlin decodes as UTF-8, the charset toByteArray in writeFile encodes with.
        return String(fileContent!!)
    }

    fun writeFile(directory: String, fileName: String, content: String) {
        val filePath = "${rootPath}/$directory/$fileName"


        val contentInBytes = content.toByteArray()

        try {
            // Replaces any existing content, and use closes the stream even when write throws;
            // failures are logged, not rethrown.
            FileOutputStream(File(filePath)).use { outputStream ->
                outputStream.write(contentInBytes)
                outputStream.flush()
            }

        } catch (e: IOException) {
            Log.e("Storage", "Failed create file", e)
        }
    }
}
