package de.prirovik.ihb.bankingapp.json

/**
 * Special conditions whose date may be missing, so it stays private and nullable.
 */
@BackendJson
data class Qualalix(
    val bedingungen: String,
    private val date: String?,
) {
    // A missing date is exposed as an empty string
    fun getDate(): String = date ?: ""
}
