/*
 * Picks one of two labels by a width threshold.
 */
package de.prirovik.ihb.bankingapp.core.util

/**
 * Chooses between a short and a long text by the width there is for it, in dp: below
 * minLongTextWidth the short text is used.
 */
class TextByWidth(
    private val shortText: String,
    private val longText: String,
    private val minLongTextWidth: Float
) {

    /**
     * The comparison uses whatever unit the width is passed in. A width equal to the threshold,
     * for example 120 with 120f, gets longText.
     */
    fun selectText(width: Int): String = if (width < minLongTextWidth) shortText else longText
}
