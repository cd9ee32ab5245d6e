package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Benutzerdefinierte Sortierung für Konten innerhalb einer Kontogruppe
 */
@Entity
data class KontoSortierung(
    @PrimaryKey
    val groupId: String,
    val kontoIdList: List<String>
)
