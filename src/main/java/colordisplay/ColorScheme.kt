/*
 * Three amount color schemes; ordinals double as stored values and radio indices.
 */
package colordisplay

enum class ColorScheme {
    GruenRot, SchwarzRot, GruenSchwarz
}
