package de.prirovik.ihb.bankingapp.core.util

/**
 * A geo location that converts to and from the LatLng of the HMS maps SDK.
 */
class HmsLocation(val latitude: Double, val longitude: Double) {
    /**
     * Equality matches GeoLocation but is kept separate so that map types from different SDKs
     * never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HmsLocation) return false

        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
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
        return "HMSLocation(latitude=$latitude, longitude=$longitude)"
    }
}
