/*
 * Subscribes the cache to the model's account holder on construction, then loads through the cache
 * only while the holder reports that nothing is loaded yet.
 */
package app.fragment

import app.viewmodel.KontoRepository

class KontenLoader(private val model: KontenModel, private val kontenCache: KontoRepository) {

    init {
        kontenCache.subscribe(model.konten)
    }

    fun loadKontenIfNeeded() {
        if (!model.konten.isLoaded()) {
            kontenCache.load(model.konten)
        }
    }
}
