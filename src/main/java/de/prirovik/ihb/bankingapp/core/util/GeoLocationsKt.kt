/*
 * Converts between GeoLocation, Android Location and the Google Maps LatLng by copying latitude
 * and longitude.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun GeoLocation.toLatLng() = LatLng(latitude, longitude)

fun Location.toGeoLocation() = GeoLocation(latitude, longitude)

fun LatLng.toGeoLocation() = GeoLocation(latitude, longitude)
