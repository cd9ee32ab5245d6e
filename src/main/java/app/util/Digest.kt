/*
 * Hashes a string's UTF-8 bytes with SHA-1 or SHA-256 into uppercase hex, two characters per byte.
 */
package app.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.security.MessageDigest

@RequiresApi(Build.VERSION_CODES.BASE)
fun String.sha1(): String {
    return this.digest("SHA-1")
}

@RequiresApi(Build.VERSION_CODES.BASE)
fun String.sha256(): String {
    return this.digest("SHA-256")
}

private fun String.digest(algorithm: String): String {
    val hash = MessageDigest.getInstance(algorithm).digest(this.toByteArray())
    val hexChars = "0123456789ABCDEF"
    val result = StringBuilder(2 * hash.size)

    for (bh in hash) {
        val i: Int = bh.toInt()
        // The mask after the shift removes sign extension: byte 0xAB is -85, shifts to -6 and
        // masks to 10, giving 'A'.
        result.append(hexChars[i shr 4 and 0x0f])
        result.append(hexChars[i and 0x0f])
    }

    return result.toString()
}
