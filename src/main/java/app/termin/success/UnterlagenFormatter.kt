package app.termin.success

/**
 * Turns each item into a bullet line ending in a newline, e.g. [A, B] gives "• A\n• B\n"; an empty
 * list gives "".
 */
class UnterlagenFormatter {

    fun format(unterlagen : List<String>) : String {
        val builder = StringBuilder()

        for (unterlage in unterlagen) {
            builder.append("\u2022 ").append(unterlage).append("\n")
        }

        return builder.toString()
    }

}
