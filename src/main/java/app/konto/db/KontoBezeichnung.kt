package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Benutzerdefinierte Bezeichnung für ein Konto
 */
@Entity
data class KontoBezeichnung(
    @PrimaryKey
    val kontoId: String,
    val groupId: String,
    val bezeichnung: String
)
