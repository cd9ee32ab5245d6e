package app.demo

import de.prirovik.ihb.bankingapp.feature.transaktion.ueberwachung.TransaktionueberwachungService

/**
 * Demo implementation of the transaction monitoring service, which declares no members.
 */
class TransactionMonitorStub : TransaktionueberwachungService
