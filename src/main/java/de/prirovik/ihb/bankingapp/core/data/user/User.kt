/*
 * Immutable user record identified by a UUID and Serializable for passing between components.
 */
package de.prirovik.ihb.bankingapp.core.data.user

import java.io.Serializable
import java.util.UUID

data class User(val id: UUID,

                val institutId: String,

                val bezeichnung: String,

                val kundennummer: String) : Serializable
