package app.validation4

import app.mapping.StringValueMapper
import app.validation2.ValidationError
import app.validation2.ValidationErrors
import java.util.LinkedHashSet
import java.util.regex.Pattern

/**
 * Eine Validation, die einen regulären Ausdruck mit Gruppen enthält. Gefundene Übereinstimmungen mit den Gruppen
 * werden nach Wiederholungen bereinigt und als Parameter an den [ValidationError] für unzulässige Zeichen
 * übergeben.
 */
class PatternMatchValidation (private val pattern: Pattern) : StringValueMapper
{
    constructor (patternString: String) : this(Pattern.compile(patternString))
    /**
     * Sucht alle Gruppenübereinstimmungen des regulären Ausdrucks zum angegebenen Eingabewert und entfernt
     * Wiederholungen unter den gefundenen Zeichen. Ist die Eingabe `null`, so ist die Ausgabe leer.
     *
     * Hinweis: Der reguläre Ausdruck muss mindestens eine Gruppe enthalten, damit überhaupt ein Zeichen gefunden
     * werden kann.
     */
    private fun collectMatches (value: String?): Set<String>
    {
        val collect = LinkedHashSet<String>()
        if (value != null) {
            val m = pattern.matcher(value)
            while (m.find())
                // Group 0 is the whole match and the last group is skipped; with the
                // forbidden-char pattern, group 0 and group 1 are the same single character.
                for (i in 0 until m.groupCount())
                    collect.add(m.group(i))
        }
        // Drops groups that did not take part in the match; the insertion order of the first
        // occurrence is kept, so "ä€ä" gives "ä €".
        return collect.filterNotNull().toSet()
    }
    /** Baut aus den gefundenen Übereinstimmungen einen String zusammen, mit dem Separator " ". */
    private fun joinMatches (value: String?) = collectMatches(value).joinToString(" ")
    /**
     * Gibt einen [ValidationError] mit den gefundenen Zeichen als Parameter zurück, oder Erfolg, wenn keine Zeichen
     * gefunden wurden.
     */
    override fun toEntity(value: String?) = joinMatches(value).let { matches ->
        when {
            // The error parameter lists each offending character once, separated by spaces.
            matches.length > 0 -> ValidationErrors.illegalCharacters.withParameters(matches)
            else -> ValidationErrors.success
        }
    }
}
