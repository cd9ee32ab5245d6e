package de.prirovik.ihb.bankingapp.json

/**
 * The backend version text, as answered by GET /.
 */
@BackendJson
data class Version(val version: String)
