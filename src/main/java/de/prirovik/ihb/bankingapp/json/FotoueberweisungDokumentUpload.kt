/*
 * @BackendJson value whose only content is one required, non-null id string.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class FotoueberweisungDokumentUpload(
    val id: String,
)
