package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Bezeichnung für eine Gruppe von Konten
 */
@Entity
data class KontoGroupBezeichnung(
    @PrimaryKey
    val groupId: String,
    val bezeichnung: String
)
