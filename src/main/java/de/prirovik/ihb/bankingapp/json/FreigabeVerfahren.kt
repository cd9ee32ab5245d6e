package de.prirovik.ihb.bankingapp.json

/**
 * Holds one status for each approval method: cydeVan, secure app and no-op.
 */
@BackendJson
data class FreigabeVerfahren(
    val cydevanStatus: FreigabeverfahrenStatus,
    val secureAppStatus: FreigabeverfahrenStatus,
    val noOpStatus: FreigabeverfahrenStatus
)
