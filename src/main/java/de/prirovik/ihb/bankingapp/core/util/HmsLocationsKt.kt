/*
 * Converts between HmsLocation, Android Location and the HMS maps LatLng by copying latitude and
 * longitude.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.location.Location
import com.huawei.hms.maps.model.LatLng

fun HmsLocation.toLatLng() = LatLng(latitude, longitude)

fun Location.toHmsLocation() = HmsLocation(latitude, longitude)

fun LatLng.toHmsLocation() = HmsLocation(latitude, longitude)
