/*
 * Declares no members; HttpTransaktionueberwachungService implements it over a Retrofit adapter.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung

interface TransaktionueberwachungService
