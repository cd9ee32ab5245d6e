/*
 * Backend JSON point made of two required Double values, laengengrad and breitengrad.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class Geokoordinaten(
    val laengengrad: Double,
    val breitengrad: Double
)
