/*
 * Declares the Room database that holds the six listed Konto entity tables at schema version 1 and
 * registers ListConverters for column types Room cannot store directly. Room generates the
 * implementation, including the body of each abstract DAO getter.
 */
package de.prirovik.ihb.bankingapp.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.konto.db.KontoBezeichnung
import app.konto.db.KontoBezeichnungDao
import app.konto.db.KontoGroupBezeichnung
import app.konto.db.KontoGroupBezeichnungDao
import app.konto.db.KontoGroupCollapsed
import app.konto.db.KontoGroupCollapsedDao
import app.konto.db.KontoGroupErstellung
import app.konto.db.KontoGroupErstellungDao
import app.konto.db.KontoHidden
import app.konto.db.KontoHiddenDao
import app.konto.db.KontoSortierung
import app.konto.db.KontoSortierungDao
import converter.ListConverters

/**
 * Changing the columns of any listed entity needs a higher version and a migration, because Room
 * checks the stored schema against this declaration when it opens the database.
 */
@Database(
    entities = [KontoGroupErstellung::class, KontoGroupBezeichnung::class, KontoGroupCollapsed::class, KontoBezeichnung::class, KontoSortierung::class, KontoHidden::class],
    version = 1,
)
@TypeConverters(ListConverters::class)
abstract class KontoDatabase : RoomDatabase() {
    abstract fun kontoBezeichnungDao(): KontoBezeichnungDao
    abstract fun kontoGroupBezeichnungDao(): KontoGroupBezeichnungDao
    abstract fun kontoGroupCollapsedDao(): KontoGroupCollapsedDao
    abstract fun kontoGroupErstellungDao(): KontoGroupErstellungDao
    abstract fun kontoHiddenDao(): KontoHiddenDao
    abstract fun kontoSortierungDao(): KontoSortierungDao
}
