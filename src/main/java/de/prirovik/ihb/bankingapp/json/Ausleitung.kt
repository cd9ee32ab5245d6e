/*
 * Backend JSON enum with exactly three constants: KEINE, WEICH and HART.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
enum class Ausleitung {
    KEINE,
    WEICH,
    HART,
}
