/*
 * Keeps the last 20 navigation steps as "method at class" lines. Each call to log reloads the
 * saved text, drops the oldest line when 20 are present, appends the new line and writes the list
 * back joined by newlines.
 */
package app.diagnostics

import de.prirovik.ihb.bankingapp.App

object NavigationLog {

    private var entries: MutableList<String> = mutableListOf()

    private fun loadEntries(preferences:LogPreferences): MutableList<String> {
        val serialized = preferences.loadKey()
        // Empty stored text splits into one empty entry, which counts toward the 20 but adds
        // nothing when rejoined.
        val items = serialized.split(Regex("\n"))
        preferences.clearKey()
        return items.toMutableList()
    }

    private fun saveEntries(appCenterPreferences: LogPreferences) {
        val entriesAsString = StringBuilder()
        for(entry in entries) {
            if(entriesAsString.toString() != "") entriesAsString.append("\n")
            entriesAsString.append(entry)
        }
        appCenterPreferences.clearKey()
        appCenterPreferences.saveKey(entriesAsString.toString())
    }

    fun log(method: String, navigationClass: String) {
        val preferences = LogPreferences(App.CONTEXT)
        entries = loadEntries(preferences)
        if(entries.count() >= 20) { removeEntry(0) }

        addEntry(method, navigationClass.replace("de.prirovik.ihb.bankingapp.", ""))
        saveEntries(preferences)
    }

    private fun addEntry(method: String, navigationClass: String) {
        val entry = "$method at $navigationClass"
        entries.add(entry)
    }

    private fun removeEntry(index:Int) {
        entries.removeAt(index)
    }
}
