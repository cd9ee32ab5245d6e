/*
 * Marker for classes only, with RUNTIME retention so reflection can see it.
 */
package de.prirovik.ihb.bankingapp.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BackendJson
