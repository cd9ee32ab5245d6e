/*
 * Builds the Gson that turns the app's value types into plain JSON numbers, strings or arrays and
 * back. createGson registers one adapter per type through registerAdapter, which takes the target
 * class from the adapter itself via getAdapterClass, so the registration key always comes from the
 * same object as the adapter. NumberTypeAdapter and StringTypeAdapter are reused with a getter and
 * a constructor or factory for each type, while SepaPurpose gets its own array adapter. Each call
 * returns a new Gson with its own IsoDateTimeFormats.
 */
package app.gson

import app.date.CalendarDate
import app.date.DateFactory
import app.date.IsoDateTime
import app.date.ModernDate
import app.finance.AccountNumber
import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.finance.TransactionModel
import app.konto.display.AccountDisplayTypeAdapter
import app.navigation.action.NavigationActionTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import datetime.IsoDateTimeFormats
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import de.prirovik.ihb.bankingapp.core.gson.adapter.DtaVerwendungszweck2TypeAdapter
import de.prirovik.ihb.bankingapp.core.gson.adapter.SepaVerwendungszweck2TypeAdapter
import de.prirovik.ihb.bankingapp.core.gson.adapter.SepaVerwendungszweck4TypeAdapter
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * The Gson for backend JSON, stored data and navigation bundles. Amounts and percentages travel as
 * numbers, IBAN, BIC, account numbers, dates and times as ISO text, Verwendungszweck as arrays of
 * lines; enums and everything else use Gson's defaults.
 */
fun createGson(): Gson {
    // One formats object serves the LocalDateTime, LocalTime and ZonedDateTime adapters through
    // bound method references, so all three share the same format and parse rules.
    val formats = IsoDateTimeFormats()
    return GsonBuilder()
        .registerAdapter(NumberTypeAdapter(Money::class.java, Money::betrag, ::Money))
        .registerAdapter(NumberTypeAdapter(TransactionModel::class.java, TransactionModel::value, ::TransactionModel))
        .registerAdapter(StringTypeAdapter(Iban::class.java, Iban::value, ::Iban))
        .registerAdapter(StringTypeAdapter(Bic::class.java, Bic::value, ::Bic))
        .registerAdapter(StringTypeAdapter(AccountNumber::class.java, AccountNumber::accNumber, ::AccountNumber))
        .registerAdapter(StringTypeAdapter(CalendarDate::class.java, CalendarDate::toIsoString, DateFactory::calendarDateOf))
        .registerAdapter(StringTypeAdapter(ModernDate::class.java, ModernDate::toIsoString, DateFactory::modernDateFromString))
        .registerAdapter(StringTypeAdapter(IsoDateTime::class.java, IsoDateTime::toIsoString, DateFactory::isoDateTimeOf))
        .registerAdapter(StringTypeAdapter(LocalDateTime::class.java, formats::formatDateTime, formats::parseDateTime))
        .registerAdapter(StringTypeAdapter(LocalTime::class.java, formats::formatTime, formats::parseTime))
        .registerAdapter(StringTypeAdapter(ZonedDateTime::class.java, formats::formatZonedDateTime, formats::parseZonedDateTime))
        .registerAdapter(SepaPurposeTypeAdapter())
        .registerAdapter(SepaVerwendungszweck4TypeAdapter())
        .registerAdapter(SepaVerwendungszweck2TypeAdapter())
        .registerAdapter(DtaVerwendungszweck2TypeAdapter())
        .registerAdapter(AccountDisplayTypeAdapter())
        .registerAdapter(NavigationActionTypeAdapter())
        .create()
}

/**
 * registerTypeAdapter binds the adapter to exactly that class; subclasses are not covered, as that
 * would take registerTypeHierarchyAdapter.
 */
private fun <T> GsonBuilder.registerAdapter(adapter: ClassTypeAdater<T>): GsonBuilder =
    registerTypeAdapter(adapter.getAdapterClass(), adapter)
