/*
 * Converts string-keyed maps of Parcelable values to Bundles and back, one bundle entry per map
 * key; the list variants apply the single-map function to each element and keep the list order.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable

fun <V : Parcelable> mapToBundle(map: Map<String, V>): Bundle {
    return Bundle().also { bundle ->
        map.forEach { (key, value) ->
            bundle.putParcelable(key, value)
        }
    }
}

fun <V : Parcelable> mapListToBundles(mapList: List<Map<String, V>>): List<Bundle> {
    return mapList.mapTo(mutableListOf<Bundle>()) { map ->
        mapToBundle(map)
    }
}

@JvmOverloads
fun <V : Parcelable> bundleToMap(bundle: Bundle, classLoader: ClassLoader? = null): Map<String, V> {
    return hashMapOf<String, V>().also { map ->
        classLoader?.let {
            // The loader is set before any value is read so the bundle can unparcel app classes;
            // passing null keeps the bundle's current loader.
            bundle.classLoader = it
        }

        // Keys whose value reads back as null are skipped, so the map can hold fewer entries than
        // keySet.
        bundle.keySet()
                .mapNotNull { key -> bundle.getParcelable<V>(key)?.let { key to it } }
                .forEach { (key, value) -> map.put(key, value) }
    }
}

@JvmOverloads
fun <V : Parcelable> bundleListToMaps(bundleList: List<Bundle>, classLoader: ClassLoader? = null): List<Map<String, V>> {
    return bundleList.mapTo(mutableListOf<Map<String, V>>()) { bundle ->
        bundleToMap<V>(bundle, classLoader)
    }
}
