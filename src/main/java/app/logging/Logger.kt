/*
 * A minimal logging contract for debug and info messages, each with extra arguments of any type.
 */
package app.logging

interface Logger {
    fun debug(msg: String, vararg args: Any?)
    fun info(msg: String, vararg args: Any?)
}
