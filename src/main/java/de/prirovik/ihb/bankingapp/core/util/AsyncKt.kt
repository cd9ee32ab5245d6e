/*
 * Starts a background call chain by wrapping a function in an unconfigured BackgroundTask.
 */
package de.prirovik.ihb.bankingapp.core.util

import androidx.annotation.CheckResult

@CheckResult(suggest = "execute()")
fun <T> background(function: () -> T) = BackgroundTask(function)
