/*
 * Supplies the tempo and size ranges for the flicker and reads and writes the current values
 * through FlickerPreferences. Each load returns the range with its default swapped for the stored
 * value. The range's own default is passed as the fallback, so FlickerController starts from it.
 */
package flicker

import android.content.Context
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R

class FlickerPlayer(
    private val preferences: FlickerPreferences,
    private val tempoConfiguration: FlickerRange,
    private val groesseConfiguration: FlickerRange)
{
    constructor(context: Context, preferences: FlickerPreferences = FlickerPreferences(context)) : this(
        preferences,
        TempoRange(),
        GroesseRange(
            context
        )
    )

    open class FlickerRange(
        val defaultValue: Float,
        val minValue: Float,
        val maxValue: Float,
        val stepValue: Float)
    {
        // Keeps the bounds and step of the given range but takes another starting value.
        constructor(value: Float, configuration: FlickerRange) : this(
            value,
            configuration.minValue,
            configuration.maxValue,
            configuration.stepValue
        )
    }

    /**
     * Tempo in Hz: starts at 15, runs from 5 to 20 in steps of 1.
     */
    class TempoRange : FlickerRange(15f, 5f, 20f, 1f)

    /**
     * Size in mm: starts at 52.5, runs from 30 up to the screen-derived maximum in steps of 2.5.
     */
    class GroesseRange(context: Context) : FlickerRange(52.5f, 30f, calculateMaxGroesse(context).toFloat(), 2.5f) {
        companion object {
            // Screen size minus the flicker spacing on both sides, converted to mm
            @JvmStatic
            fun calculateMaxGroesse(context: Context): Int =
                DeviceUtils.pxToMm(DeviceUtils.getScreenSize(context) - DeviceUtils.getDimensionPx(context, R.dimen.spacing_flicker) * 2 ) - 1
        }
    }

    fun loadGroesse(): FlickerRange = FlickerRange(preferences.loadGroesse(groesseConfiguration.defaultValue), groesseConfiguration)
    fun loadTempo(): FlickerRange = FlickerRange(preferences.loadTempo(tempoConfiguration.defaultValue), tempoConfiguration)

    fun saveGroesse(groesse: Float) = preferences.saveGroesse(groesse)
    fun saveTempo(tempo: Float) = preferences.saveTempo(tempo)
}
