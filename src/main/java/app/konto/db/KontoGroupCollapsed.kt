package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Diese Kontogruppe ist eingeklappt
 */
@Entity
data class KontoGroupCollapsed(
    @PrimaryKey
    val groupId: String
)
