/*
 * Declares the Room database for user data as an abstract class whose six abstract getters each
 * hand out one DAO.
 */
package de.prirovik.ihb.bankingapp.database

import android.arch.persistence.room.RoomDatabase

abstract class UserDatabase : RoomDatabase() {
    abstract fun bankverbindungDao(): BankverbindungDao
    abstract fun customerConfigDao(): CustomerConfigDao
    abstract fun kontaktdatenDao(): KontaktdatenDao
    abstract fun mobilbankingBlockierungDao(): MobilbankingBlockierungDao
    abstract fun prozessDao(): ProzessDao
    abstract fun syncDao(): SyncDao
}
