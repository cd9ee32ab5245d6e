/*
 * Contract for loading a Version, delivered through a ResultCallback2 instead of returned.
 */
package de.prirovik.ihb.bankingapp.feature.version

import de.prirovik.ihb.bankingapp.json.Version
import app.callbacks.ResultCallback2

interface VersionService {
    fun fetchVersion(callback: ResultCallback2<Version>)
}
