/*
 * Links user changes of flicker speed and size to the stored settings, the flicker timer and the
 * view. Two FlickerValue counters start from the values FlickerPlayer loads. Each increase or
 * decrease call steps a counter, clamps it to its range, then saves the result and applies it to
 * the timer interval or the view width.
 */
package flicker

import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

class FlickerController(private val flickerGenerator: FlickerData, private val flickerConfigurator: FlickerPlayer) {

    class FlickerValue(var value: Float, val minValue: Float, val maxValue: Float, val stepValue: Float) {

        constructor(configuration: FlickerPlayer.FlickerRange) : this(
            configuration.defaultValue,
            configuration.minValue,
            configuration.maxValue,
            configuration.stepValue
        )

        fun decrement(): Float {
            // Clamped to the range, so with step 1 and minimum 5, a value of 6 goes to 5 and stays
            // there on later calls.
            value = max(value - stepValue, minValue);
            return value
        }

        fun increment(): Float {
            value = min(value + stepValue, maxValue);
            return value
        }

        fun isAtMax(): Boolean {
            return BigDecimal.valueOf(value.toDouble()) == BigDecimal.valueOf(maxValue.toDouble())
        }

        fun isAtMin(): Boolean {
            return BigDecimal.valueOf(value.toDouble()) == BigDecimal.valueOf(minValue.toDouble())
        }

    }

    private val tempoValue = FlickerValue(flickerConfigurator.loadTempo())
    private val groesseValue = FlickerValue(flickerConfigurator.loadGroesse())

    private fun applyGroesse(groesseInMm: Float) {
        flickerConfigurator.saveGroesse(groesseInMm)
        // toLong drops the fraction, so the default 52.5 mm is converted as 52 mm.
        val groesseInPx = DeviceUtils.mmToPx(groesseInMm.toLong())
        flickerGenerator.getFlickerView().scaleToWidth(groesseInPx)
    }

    private fun applyTempo(tempoInHz: Float) {
        flickerConfigurator.saveTempo(tempoInHz)
        // Gives the milliseconds per frame: 15 Hz gives 1000 / 15 = 66.67, truncated to 66.
        flickerGenerator.getFlickerTimer().setInterval((1000 / tempoInHz).toLong())
    }

    /**
     * Runs after both property initializers above, so the loaded values are applied and written
     * back once at construction.
     */
    init {
        applyTempo(tempoValue.value)
        applyGroesse(groesseValue.value)
    }

    fun getTempoValue(): FlickerValue = tempoValue

    fun getGroesseValue(): FlickerValue = groesseValue

    fun startFlicker(): Unit {
        flickerGenerator.startFlicker()
    }

    fun stopFlicker(): Unit {
        flickerGenerator.stopFlicker()
    }

    fun decreaseGroesse(): Unit {
        applyGroesse(groesseValue.decrement())
    }

    fun decreaseTempo(): Unit {
        applyTempo(tempoValue.decrement())
    }

    fun increaseGroesse(): Unit {
        applyGroesse(groesseValue.increment())
    }

    fun increaseTempo(): Unit {
        applyTempo(tempoValue.increment())
    }
}
