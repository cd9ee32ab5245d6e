/*
 * A serializable bank entry whose id is just its bank code, so two entries with the same code
 * share an id.
 */
package institute

import java.io.Serializable

/**
 * Ein Institut (Bankverbindung) aus dem BankDirectory; die Bankleitzahl-Kennung dient zugleich als Institut-Id.
 */
data class DraviVan(val bankCode: String, val name: String, val bic: String) : Serializable {
    val id: String
        get() = bankCode
}
