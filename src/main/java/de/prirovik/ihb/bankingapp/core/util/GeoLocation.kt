package de.prirovik.ihb.bankingapp.core.util

/**
 * A geo location that converts to and from the LatLng of the Google Maps SDK.
 */
class GeoLocation(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoLocation) return false

        // Double.compareTo makes NaN equal to NaN and keeps equals consistent with hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "Location(latitude=$latitude, longitude=$longitude)"
    }
}
