/*
 * Drives a FlickerView by running a frame pattern on a PeriodicRunner. Each frame sets five bars,
 * and the pattern loops back to the first frame after the last.
 */
package flicker

import de.prirovik.ihb.bankingapp.core.util.PeriodicRunner
import de.prirovik.ihb.bankingapp.core.view.FlickerView

class FlickerData(private val flickerView: FlickerView, data: List<String>) {

    private val flickerTimer: PeriodicRunner

    fun getFlickerTimer(): PeriodicRunner = flickerTimer

    fun getFlickerView(): FlickerView = flickerView

    init {
        flickerTimer = PeriodicRunner(PatternRunnable(data), 50L)
    }

    fun startFlicker(): Unit {
        flickerTimer.start()
    }

    fun stopFlicker(): Unit {
        flickerTimer.stop()
    }

    private inner class PatternRunnable(private val frames: List<String>) : Runnable {

        private var index: Int = 0

        override fun run() {
            // Each frame needs at least five characters, and an empty list fails here on the first
            // run.
            val frame: String = frames[index]
            for (i in 0..4) {
                flickerView.setBarHigh(i, frame[i] == '1')
            }
            index = (index + 1) % frames.size
        }

    }

}
