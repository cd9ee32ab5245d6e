/*
 * Holds one error report; device and OS fields default to the running device's build values.
 */
package app.errorlog

import android.os.Build

data class ErrorLog @JvmOverloads constructor(
    val deviceModel: String = Build.MODEL,
    val osName: String = "Android",
    val osVersion: String = Build.VERSION.RELEASE,
    val captureVersion: String = "2.0.3",
    val description: String,
    val exception: Throwable?
)
