/*
 * Declares a marker annotation for classes.
 */
package de.prirovik.ihb.bankingapp.json

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Runtime retention lets reflection see it; only classes may carry it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class YellowMapJson
