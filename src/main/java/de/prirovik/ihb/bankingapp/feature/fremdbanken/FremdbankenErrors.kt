/*
 * Each function builds an AppError from the group Fremdbanken and one fixed code through create.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken

import app.errors2.AppError
import app.errors2.ErrorCodes

/**
 * Error codes of the other-bank endpoints, under "Fremdbanken".
 */
fun ErrorCodes.anzahlZugangsdatenFalsch(): AppError = create("Fremdbanken", "AnzahlZugangsdatenFalsch")

/**
 * The group text is repeated in every function, not shared, so each copy must be spelled the same.
 */
fun ErrorCodes.dienstleisterNichtGefunden(): AppError = create("Fremdbanken", "DienstleisterNichtGefunden")

fun ErrorCodes.keineBankverbindungAngelegt(): AppError = create("Fremdbanken", "KeineBankverbindungAngelegt")

fun ErrorCodes.bankverbindungNichtGefunden(): AppError = create("Fremdbanken", "BankverbindungNichtGefunden")

fun ErrorCodes.prozessNichtGefunden(): AppError = create("Fremdbanken", "ProzessNichtGefunden")

fun ErrorCodes.keinInhalt(): AppError = create("Fremdbanken", "KeinInhalt")
