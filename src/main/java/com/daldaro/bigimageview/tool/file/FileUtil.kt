/*
 * Small file helpers that report failure as false instead of throwing.
 */
package com.daldaro.bigimageview.tool.file

import java.io.File
import java.io.IOException

/**
 * File checks and the copy of a cached picture to the save folder.
 */
object FileUtil {
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        // An existing path counts as success only when it is a file, so an existing directory
        // gives false.
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            // Returns false if another writer created the file after the exists check.
            file.createNewFile()
        } catch (e: IOException) {
            false
        }
    }

    fun copyFile(src: File, dest: File): Boolean = try {
        // true overwrites an existing dest. A missing src or a failed copy throws an IOException,
        // which gives false.
        src.copyTo(dest, true)
        true
    } catch (e: IOException) {
        false
    }
}
