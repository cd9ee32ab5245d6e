/*
 * Storage callbacks for the file picker result: check whether a name already exists, then save
 * bytes under it.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker

import java.io.FileNotFoundException

interface FilePickerNavigationProvision {

    fun isFileAvailable(fileName: String): Boolean

    @Throws(FileNotFoundException::class)
    fun onSaveFile(fileName: String, bytes: ByteArray): Boolean
}
