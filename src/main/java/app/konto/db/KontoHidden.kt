package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Dieses Konto ist ausgeblendet
 */
@Entity
data class KontoHidden(
    @PrimaryKey
    val kontoId: String,
    val groupId: String
)
