/*
 * Launches the app and waits until any text is shown. It then prints the activity's class name and
 * each shown text, indented.
 */
package apptest

import org.junit.Test

/** The README's start command: the app from its launcher against the stand-in bank; prints the first screen. */
class RunApp : AppTest() {

    @Test
    fun start() {
        app.launch()
        app.waitUntil("the first screen") { app.texts().isNotEmpty() }
        println("${app.activity.javaClass.simpleName}:")
        app.texts().forEach { println("  $it") }
    }
}
