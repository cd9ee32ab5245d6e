/*
 * Removes every repeated copy of a marker from a string's ends; stripLineBreaks does this for
 * three break tags in turn, so "<br/><br>x" keeps its inner "<br>".
 */
package app.util

fun String.trimWrapper(string: String): String {
    return this.trimPrefixAll(string).trimSuffixAll(string)
}

fun String.trimPrefixAll(prefix: String): String {
    var target: String = this
    while (target.startsWith(prefix)) {
        target = target.removePrefix(prefix)
    }
    return target
}

fun String.trimSuffixAll(suffix: String): String {
    var target: String = this
    while (target.endsWith(suffix)) {
        target = target.removeSuffix(suffix)
    }
    return target
}

fun String.stripLineBreaks(): String {
    return this.trimWrapper("<br>").trimWrapper("<br/>").trimWrapper("<br />")
}
