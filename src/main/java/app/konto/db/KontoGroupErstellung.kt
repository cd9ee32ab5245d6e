package app.konto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Erstellung einer Gruppe von Konten
 */
@Entity
data class KontoGroupErstellung(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val groupId: String
)
