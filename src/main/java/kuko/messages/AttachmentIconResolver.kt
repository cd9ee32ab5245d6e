/*
 * Picks a drawable for a file name from the text after its last dot, looked up in
 * DocumentIconTable's map; a dotless name is looked up whole.
 */
package kuko.messages

import app.enums.ReverseLookupMap
import de.prirovik.ihb.mobile.app.R

internal class AttachmentIconResolver :
    ReverseLookupMap<String, Int>(DocumentIconTable.getIconMap(), R.drawable.ic_documenttype_unknown) {

    fun iconForFileName(filename: String): Int {
        val lastDot = filename.lastIndexOf(".")
        val extension = filename.substring(lastDot + 1)
        return getValue(extension)!!
    }
}
