/*
 * Builds the message table for error codes: ErrorRegistry extends ErrorMapper, passes its
 * ResourceResolver straight to the base constructor, and overrides registerMessages to make one
 * register call per code. Each call names an erz constant and three Android string resource ids,
 * one each for a title, a reason and a suggestion. Codes are grouped by the object that declares
 * them, using Kotlin's apply so that bare names inside a block resolve against that object. The
 * class keeps no state of its own and never reads the strings itself; everything it records passes
 * through register, and the resolver goes only to ErrorMapper.
 */
package app.errors3

import de.prirovik.ihb.mobile.app.R
import app.errors2.AnhangErrors
import app.errors2.AnhangStatusErrors
import app.errors2.BarcodeErrors
import app.errors2.BiometricRequirementsErrors
import app.errors2.BiometricSecureAppErrors
import app.errors2.BiometricSystemErrors
import app.errors2.DeviceStorageErrors
import app.errors2.ErrorCodes
import app.errors2.NachrichtErrors
import app.errors2.TerminuebersichtErrors
import app.errors2.TerminvereinbarungErrors
import app.resources.ResourceResolver

/** Registry for mapping ERZ constants to presentable error messages. */
class ErrorRegistry(resourceResolver: ResourceResolver) : ErrorMapper(resourceResolver) {
    /**
     * Adds every mapping in one pass, as a straight run of register calls with no branching or
     * loops, so the set of entries is fixed when the code is compiled. Every title, reason and
     * suggestion is an R.string field, so a misspelled or deleted string resource stops the build
     * instead of failing when a message is looked up. Nothing here iterates over the members of a
     * codes object, so a new code gets no entry from this registry until a register call for it is
     * added here, together with its three strings.
     */
    override fun registerMessages() {
        // The generic fallback entry. Its strings follow the plain error_unknown_* pattern with no
        // group segment, as do the onlyLocal and invalidValue entries after it.
        register(
            erz = ErrorCodes.unknownError,
            title = R.string.error_unknown_title,
            reason = R.string.error_unknown_reason,
            suggestion = R.string.error_unknown_suggestion)
        // onlyLocal is read directly off ErrorCodes, not from a nested codes object, so it is
        // written with its qualifier instead of inside an apply block.
        register(
            erz = ErrorCodes.onlyLocal,
            title = R.string.error_onlylocal_title,
            reason = R.string.error_onlylocal_reason,
            suggestion = R.string.error_onlylocal_suggestion)
        // ErrorCodes.invalidValue is a different reference from AuftragCodes.invalidValue further
        // down. That one is reached inside an apply block and gets the
        // error_auftrag_invalidvalue_* strings, while this one gets the top-level
        // error_invalidvalue_* strings.
        register(
            erz = ErrorCodes.invalidValue,
            title = R.string.error_invalidvalue_title,
            reason = R.string.error_invalidvalue_reason,
            suggestion = R.string.error_invalidvalue_suggestion
        )

        // apply runs the block with DeviceStorageErrors.codes as this, so generic, read, write and
        // duplicate below are members of that object. The bare name register still reaches the
        // registry's own method only as long as the codes object declares no member called
        // register, because Kotlin searches the innermost receiver first. The same holds for every
        // apply block in this method.
        DeviceStorageErrors.codes.apply {
            // Resource names in this group put a device_storage segment after error_, then the
            // lowercased constant name and the _title, _reason or _suggestion suffix, as in
            // error_device_storage_generic_title.
            register(
                erz = generic,
                title = R.string.error_device_storage_generic_title,
                reason = R.string.error_device_storage_generic_reason,
                suggestion = R.string.error_device_storage_generic_suggestion
            )

            // read pairs with the device_storage_read strings. write and duplicate below keep the
            // same four-part naming, so each new storage code needs three strings built the same
            // way.
            register(
                erz = read,
                title = R.string.error_device_storage_read_title,
                reason = R.string.error_device_storage_read_reason,
                suggestion = R.string.error_device_storage_read_suggestion
            )

            // Only the segment between device_storage and the suffix changes from the read entry;
            // the three ids must all use write, or the title, reason and suggestion shown for this
            // code would come from different codes.
            register(
                erz = write,
                title = R.string.error_device_storage_write_title,
                reason = R.string.error_device_storage_write_reason,
                suggestion = R.string.error_device_storage_write_suggestion
            )

            // The bare name duplicate resolves against DeviceStorageErrors.codes. No other group
            // in this method registers a constant with that name.
            register(
                erz = duplicate,
                title = R.string.error_device_storage_duplicate_title,
                reason = R.string.error_device_storage_duplicate_reason,
                suggestion = R.string.error_device_storage_duplicate_suggestion
            )
        }

        // The receiver here is a nested object path, ErrorCodes.NetworkErrors.NetworkCodes,
        // instead of a codes property; apply treats both alike. Inside this block generic means
        // NetworkCodes.generic, not the DeviceStorageErrors member registered just above.
        ErrorCodes.NetworkErrors.NetworkCodes.apply {
            // Network resource names drop the nesting of the constant path and use a single
            // network segment, giving error_network_<lowercased name>_<part>.
            register(
                erz = generic,
                title = R.string.error_network_generic_title,
                reason = R.string.error_network_generic_reason,
                suggestion = R.string.error_network_generic_suggestion)
            // notConnected becomes notconnected in the resource names: camel case is only
            // lowercased, with no underscore placed between the words.
            register(
                erz = notConnected,
                title = R.string.error_network_notconnected_title,
                reason = R.string.error_network_notconnected_reason,
                suggestion = R.string.error_network_notconnected_suggestion)
            // unknownHost follows the same rule and becomes unknownhost in all three ids.
            register(
                erz = unknownHost,
                title = R.string.error_network_unknownhost_title,
                reason = R.string.error_network_unknownhost_reason,
                suggestion = R.string.error_network_unknownhost_suggestion)
            // conversion is the last network code registered; a further NetworkCodes member needs
            // its own call in this block.
            register(
                erz = conversion,
                title = R.string.error_network_conversion_title,
                reason = R.string.error_network_conversion_reason,
                suggestion = R.string.error_network_conversion_suggestion)
        }

        // ServerCodes is the largest group in this method, with eighteen register calls. Its
        // generic is yet another distinct reference from the DeviceStorageErrors and NetworkCodes
        // members of the same name above.
        ErrorCodes.ServerErrors.ServerCodes.apply {
            // Server strings use a server segment followed by the lowercased constant, as in
            // error_server_generic_title.
            register(
                erz = generic,
                title = R.string.error_server_generic_title,
                reason = R.string.error_server_generic_reason,
                suggestion = R.string.error_server_generic_suggestion
            )
            // resourceNotAvailable and resourceNotFound further down are two separate codes with
            // separate strings, so editing the text of one leaves the other unchanged.
            register(
                erz = resourceNotAvailable,
                title = R.string.error_server_resourcenotavailable_title,
                reason = R.string.error_server_resourcenotavailable_reason,
                suggestion = R.string.error_server_resourcenotavailable_suggestion
            )
            // unreachable maps to the error_server_unreachable_* strings; it is a server code and
            // is separate from the network codes such as notConnected registered above.
            register(
                erz = unreachable,
                title = R.string.error_server_unreachable_title,
                reason = R.string.error_server_unreachable_reason,
                suggestion = R.string.error_server_unreachable_suggestion
            )
            // badRequest here is ServerCodes.badRequest. SecureAppCodes has its own badRequest
            // near the end, with error_secureapp_badrequest_* strings; the receiver of the
            // enclosing apply block decides which one each bare name means.
            register(
                erz = badRequest,
                title = R.string.error_server_badrequest_title,
                reason = R.string.error_server_badrequest_reason,
                suggestion = R.string.error_server_badrequest_suggestion
            )
            // nichtZulaessigFuerErsteinstieg and keinErsteinstieg below belong to ServerCodes even
            // though FirstLoginCodes has a block of its own; they take error_server_* strings, not
            // error_ersteinstieg_* ones.
            register(
                erz = nichtZulaessigFuerErsteinstieg,
                title = R.string.error_server_nichtzulaessigfuerersteinstieg_title,
                reason = R.string.error_server_nichtzulaessigfuerersteinstieg_reason,
                suggestion = R.string.error_server_nichtzulaessigfuerersteinstieg_suggestion
            )
            // keinErsteinstieg lowercases to keinersteinstieg, the segment that appears in all
            // three ids.
            register(
                erz = keinErsteinstieg,
                title = R.string.error_server_keinersteinstieg_title,
                reason = R.string.error_server_keinersteinstieg_reason,
                suggestion = R.string.error_server_keinersteinstieg_suggestion
            )
            // unauthorized maps to error_server_unauthorized_*. It is distinct from the login
            // credential codes onlinePin and token registered later under LoginCredentialsCodes.
            register(
                erz = unauthorized,
                title = R.string.error_server_unauthorized_title,
                reason = R.string.error_server_unauthorized_reason,
                suggestion = R.string.error_server_unauthorized_suggestion
            )
            // logoutOperationNotAllowed and logoutSessionTerminated further down are two separate
            // ServerCodes members, each with its own three strings.
            register(
                erz = logoutOperationNotAllowed,
                title = R.string.error_server_logoutoperationnotallowed_title,
                reason = R.string.error_server_logoutoperationnotallowed_reason,
                suggestion = R.string.error_server_logoutoperationnotallowed_suggestion
            )
            // resourceNotFound lowercases to resourcenotfound; compare the resourcenotavailable
            // segment used above when searching the strings.
            register(
                erz = resourceNotFound,
                title = R.string.error_server_resourcenotfound_title,
                reason = R.string.error_server_resourcenotfound_reason,
                suggestion = R.string.error_server_resourcenotfound_suggestion
            )
            // methodNotAllowed, contentNotAcceptable and unsupportedMediaType follow the same
            // pattern, one register call and three strings each.
            register(
                erz = methodNotAllowed,
                title = R.string.error_server_methodnotallowed_title,
                reason = R.string.error_server_methodnotallowed_reason,
                suggestion = R.string.error_server_methodnotallowed_suggestion
            )
            register(
                erz = contentNotAcceptable,
                title = R.string.error_server_contentnotacceptable_title,
                reason = R.string.error_server_contentnotacceptable_reason,
                suggestion = R.string.error_server_contentnotacceptable_suggestion
            )
            // unsupportedMediaType becomes unsupportedmediatype in the resource names, with no
            // separators between the three words.
            register(
                erz = unsupportedMediaType,
                title = R.string.error_server_unsupportedmediatype_title,
                reason = R.string.error_server_unsupportedmediatype_reason,
                suggestion = R.string.error_server_unsupportedmediatype_suggestion
            )
            // internalError maps to the error_server_internalerror_* strings.
            register(
                erz = internalError,
                title = R.string.error_server_internalerror_title,
                reason = R.string.error_server_internalerror_reason,
                suggestion = R.string.error_server_internalerror_suggestion
            )
            // logoutSessionTerminated is the second logout code in this group, distinct from
            // logoutOperationNotAllowed above.
            register(
                erz = logoutSessionTerminated,
                title = R.string.error_server_logoutsessionterminated_title,
                reason = R.string.error_server_logoutsessionterminated_reason,
                suggestion = R.string.error_server_logoutsessionterminated_suggestion
            )
            // endpointDeactivated lowercases to endpointdeactivated in all three ids.
            register(
                erz = endpointDeactivated,
                title = R.string.error_server_endpointdeactivated_title,
                reason = R.string.error_server_endpointdeactivated_reason,
                suggestion = R.string.error_server_endpointdeactivated_suggestion
            )
            // parametersEmpty and parametersInvalid differ only in the last word of the constant,
            // so their resource names differ only there too; a rename of either needs care to
            // touch the right set of three strings.
            register(
                erz = parametersEmpty,
                title = R.string.error_server_parametersempty_title,
                reason = R.string.error_server_parametersempty_reason,
                suggestion = R.string.error_server_parametersempty_suggestion
            )
            register(
                erz = parametersInvalid,
                title = R.string.error_server_parametersinvalid_title,
                reason = R.string.error_server_parametersinvalid_reason,
                suggestion = R.string.error_server_parametersinvalid_suggestion
            )
            // combinationNotAllowed closes the server block; any ServerCodes member not named in
            // this block gets no entry from this method.
            register(
                erz = combinationNotAllowed,
                title = R.string.error_server_combinationnotallowed_title,
                reason = R.string.error_server_combinationnotallowed_reason,
                suggestion = R.string.error_server_combinationnotallowed_suggestion
            )
        }

        // Resource names in this group use lanbevo while the constants use MasterPassword.
        // Match the existing resource names rather than the constant names when adding entries.
        ErrorCodes.MasterPasswordErrors.MasterPasswordCodes.apply {
            // Both entries here are members of MasterPasswordCodes; the bare names incorrect and
            // incorrectFrequently appear in no other group of this method.
            register(
                erz = incorrect,
                title = R.string.error_lanbevo_incorrect_title,
                reason = R.string.error_lanbevo_incorrect_reason,
                suggestion = R.string.error_lanbevo_incorrect_suggestion)
            // incorrectFrequently lowercases to incorrectfrequently, the segment used after
            // lanbevo in all three resource names.
            register(
                erz = incorrectFrequently,
                title = R.string.error_lanbevo_incorrectfrequently_title,
                reason = R.string.error_lanbevo_incorrectfrequently_reason,
                suggestion = R.string.error_lanbevo_incorrectfrequently_suggestion)
        }

        // Biometric codes come from three holders, BiometricRequirementsErrors,
        // BiometricSecureAppErrors and BiometricSystemErrors, each read through its codes
        // property. The resource names mirror them with biometric_requirements,
        // biometric_secureapp and biometric_system segments.
        BiometricRequirementsErrors.codes.apply {
            // hardware resolves to BiometricRequirementsErrors.codes.hardware and takes the
            // biometric_requirements_hardware strings.
            register(
                erz = hardware,
                title = R.string.error_biometric_requirements_hardware_title,
                reason = R.string.error_biometric_requirements_hardware_reason,
                suggestion = R.string.error_biometric_requirements_hardware_suggestion
            )
            // security takes the biometric_requirements_security strings; no other group registers
            // a member with this name.
            register(
                erz = security,
                title = R.string.error_biometric_requirements_security_title,
                reason = R.string.error_biometric_requirements_security_reason,
                suggestion = R.string.error_biometric_requirements_security_suggestion
            )
            // The trailing comma after the last argument is allowed in Kotlin and changes nothing;
            // several blocks further down use the same style.
            register(
                erz = enrolled,
                title = R.string.error_biometric_requirements_enrolled_title,
                reason = R.string.error_biometric_requirements_enrolled_reason,
                suggestion = R.string.error_biometric_requirements_enrolled_suggestion,
            )
        }

        // alreadyUsed and queryFailed belong to BiometricSecureAppErrors.codes, a holder separate
        // from the TanApprovalErrors secure app groups and from ErrorCodes.SecureAppErrors later
        // on.
        BiometricSecureAppErrors.codes.apply {
            register(
                erz = alreadyUsed,
                title = R.string.error_biometric_secureapp_alreadyused_title,
                reason = R.string.error_biometric_secureapp_alreadyused_reason,
                suggestion = R.string.error_biometric_secureapp_alreadyused_suggestion
            )
            // queryFailed becomes queryfailed after the biometric_secureapp segment.
            register(
                erz = queryFailed,
                title = R.string.error_biometric_secureapp_queryfailed_title,
                reason = R.string.error_biometric_secureapp_queryfailed_reason,
                suggestion = R.string.error_biometric_secureapp_queryfailed_suggestion
            )
        }

        // These three system codes use biometric_system in their resource names; keyInvalidated
        // and keyStore lowercase to keyinvalidated and keystore.
        BiometricSystemErrors.codes.apply {
            register(
                erz = keyInvalidated,
                title = R.string.error_biometric_system_keyinvalidated_title,
                reason = R.string.error_biometric_system_keyinvalidated_reason,
                suggestion = R.string.error_biometric_system_keyinvalidated_suggestion
            )
            // keyStore is a separate code from keyInvalidated above, with its own three strings.
            register(
                erz = keyStore,
                title = R.string.error_biometric_system_keystore_title,
                reason = R.string.error_biometric_system_keystore_reason,
                suggestion = R.string.error_biometric_system_keystore_suggestion
            )
            // cipher is the last biometric code registered.
            register(
                erz = cipher,
                title = R.string.error_biometric_system_cipher_title,
                reason = R.string.error_biometric_system_cipher_reason,
                suggestion = R.string.error_biometric_system_cipher_suggestion
            )
        }

        // SessionErrors contributes just this one code, so it is passed with its full path instead
        // of through apply; its strings use a session segment.
        register(
            erz = ErrorCodes.SessionErrors.aufrufMitSessionNichtErlaubt,
            title = R.string.error_session_aufrufmitsessionnichterlaubt_title,
            reason = R.string.error_session_aufrufmitsessionnichterlaubt_reason,
            suggestion = R.string.error_session_aufrufmitsessionnichterlaubt_suggestion)

        // FirstLoginCodes uses ersteinstieg as its resource segment, while the constant path says
        // FirstLogin.
        ErrorCodes.FirstLoginErrors.FirstLoginCodes.apply {
            // keinFreigabeverfahren here is FirstLoginCodes.keinFreigabeverfahren. TanErrors has a
            // member of the same name registered later with error_transaktionfreigabe_* strings,
            // and each apply block picks its own.
            register(
                erz = keinFreigabeverfahren,
                title = R.string.error_ersteinstieg_keinfreigabeverfahren_title,
                reason = R.string.error_ersteinstieg_keinfreigabeverfahren_reason,
                suggestion = R.string.error_ersteinstieg_keinfreigabeverfahren_suggestion)
            // freischaltungBereitsVorhanden lowercases to freischaltungbereitsvorhanden after the
            // ersteinstieg segment.
            register(
                erz = freischaltungBereitsVorhanden,
                title = R.string.error_ersteinstieg_freischaltungbereitsvorhanden_title,
                reason = R.string.error_ersteinstieg_freischaltungbereitsvorhanden_reason,
                suggestion = R.string.error_ersteinstieg_freischaltungbereitsvorhanden_suggestion)
        }

        // LoginCodes is opened here and again after the credentials block below; together the two
        // blocks register seven LoginCodes members, so a search for login codes has to cover both.
        ErrorCodes.LoginErrors.LoginCodes.apply {
            // unsupportedClientVersion maps to the error_login_unsupportedclientversion_* strings.
            register(
                erz = unsupportedClientVersion,
                title = R.string.error_login_unsupportedclientversion_title,
                reason = R.string.error_login_unsupportedclientversion_reason,
                suggestion = R.string.error_login_unsupportedclientversion_suggestion)
            // institutNotAvailable and institutAbgeschalten below are two separate login codes,
            // each with its own strings; institutNotFound under AuftragCodes is a third, unrelated
            // one.
            register(
                erz = institutNotAvailable,
                title = R.string.error_login_institutnotavailable_title,
                reason = R.string.error_login_institutnotavailable_reason,
                suggestion = R.string.error_login_institutnotavailable_suggestion)
            // sessionLimitUeberschritten lowercases to sessionlimitueberschritten, keeping the ue
            // spelling of the constant.
            register(
                erz = sessionLimitUeberschritten,
                title = R.string.error_login_sessionlimitueberschritten_title,
                reason = R.string.error_login_sessionlimitueberschritten_reason,
                suggestion = R.string.error_login_sessionlimitueberschritten_suggestion)
            // institutAbgeschalten is the last entry of the first LoginCodes block.
            register(
                erz = institutAbgeschalten,
                title = R.string.error_login_institutabgeschalten_title,
                reason = R.string.error_login_institutabgeschalten_reason,
                suggestion = R.string.error_login_institutabgeschalten_suggestion)
        }

        // Credential codes sit one level deeper, under LoginErrors.LoginCredentialsErrors, and
        // their strings add a credentials segment after login.
        ErrorCodes.LoginErrors.LoginCredentialsErrors.LoginCredentialsCodes.apply {
            // onlinePin becomes onlinepin in all three ids.
            register(
                erz = onlinePin,
                title = R.string.error_login_credentials_onlinepin_title,
                reason = R.string.error_login_credentials_onlinepin_reason,
                suggestion = R.string.error_login_credentials_onlinepin_suggestion)
            // token resolves to LoginCredentialsCodes.token; no other group registers a member by
            // that name.
            register(
                erz = token,
                title = R.string.error_login_credentials_token_title,
                reason = R.string.error_login_credentials_token_reason,
                suggestion = R.string.error_login_credentials_token_suggestion)
        }

        // Second LoginCodes block. Its freigabeNichtNotwendig is
        // LoginCodes.freigabeNichtNotwendig, one of four distinct constants with this name in the
        // method, alongside RegistrationErrors, CashPaymentCodes and TurnoverErrors, each with its
        // own strings.
        ErrorCodes.LoginErrors.LoginCodes.apply {
            register(
                erz = freigabeNichtNotwendig,
                title = R.string.error_login_freigabenichtnotwendig_title,
                reason = R.string.error_login_freigabenichtnotwendig_reason,
                suggestion = R.string.error_login_freigabenichtnotwendig_suggestion)
            // The resource segment copies the constant letter for letter, including the triple r,
            // while the TanErrors code later ends in Sperre; renaming either constant means
            // changing it and its three strings together.
            register(
                erz = fehleingabeNaechsteFalschePineingabeFuehrtZuSperrre,
                title = R.string.error_login_fehleingabenaechstefalschepineingabefuehrtzusperrre_title,
                reason = R.string.error_login_fehleingabenaechstefalschepineingabefuehrtzusperrre_reason,
                suggestion = R.string.error_login_fehleingabenaechstefalschepineingabefuehrtzusperrre_suggestion)
            // onlineZugangGesperrt closes the second LoginCodes block and lowercases to
            // onlinezuganggesperrt.
            register(
                erz = onlineZugangGesperrt,
                title = R.string.error_login_onlinezuganggesperrt_title,
                reason = R.string.error_login_onlinezuganggesperrt_reason,
                suggestion = R.string.error_login_onlinezuganggesperrt_suggestion)
        }

        // RegistrationErrors has one code here, passed by full path; its strings use registrierung
        // rather than the Registration spelling of the constant path.
        register(
            erz = ErrorCodes.RegistrationErrors.freigabeNichtNotwendig,
            title = R.string.error_registrierung_freigabenichtnotwendig_title,
            reason = R.string.error_registrierung_freigabenichtnotwendig_reason,
            suggestion = R.string.error_registrierung_freigabenichtnotwendig_suggestion)

        // The German constant names such as noTerminTorsafen are used as they stand. The
        // resource names are their lowercased forms.
        ErrorCodes.AuftragErrors.AuftragCodes.apply {
            // Inside this block bare names resolve against AuftragCodes, so invalidValue below is
            // AuftragCodes.invalidValue, not the top-level ErrorCodes.invalidValue registered at
            // the start.
            register(
                erz = userAccountDisabled,
                title = R.string.error_auftrag_useraccountdisabled_title,
                reason = R.string.error_auftrag_useraccountdisabled_reason,
                suggestion = R.string.error_auftrag_useraccountdisabled_suggestion)
            // limitExceeded maps to error_auftrag_limitexceeded_*; the cash payment limit codes
            // later are separate members of CashPaymentCodes.
            register(
                erz = limitExceeded,
                title = R.string.error_auftrag_limitexceeded_title,
                reason = R.string.error_auftrag_limitexceeded_reason,
                suggestion = R.string.error_auftrag_limitexceeded_suggestion)
            // Same bare name as ErrorCodes.invalidValue, but this call takes the auftrag strings
            // because the apply receiver is AuftragCodes.
            register(
                erz = invalidValue,
                title = R.string.error_auftrag_invalidvalue_title,
                reason = R.string.error_auftrag_invalidvalue_reason,
                suggestion = R.string.error_auftrag_invalidvalue_suggestion)
            // wrongType lowercases to wrongtype after the auftrag segment.
            register(
                erz = wrongType,
                title = R.string.error_auftrag_wrongtype_title,
                reason = R.string.error_auftrag_wrongtype_reason,
                suggestion = R.string.error_auftrag_wrongtype_suggestion)
            // invalidIban becomes invalidiban in the resource names.
            register(
                erz = invalidIban,
                title = R.string.error_auftrag_invalidiban_title,
                reason = R.string.error_auftrag_invalidiban_reason,
                suggestion = R.string.error_auftrag_invalidiban_suggestion)
            // institutNotFound is distinct from the login code institutNotAvailable and has its
            // own auftrag strings.
            register(
                erz = institutNotFound,
                title = R.string.error_auftrag_institutnotfound_title,
                reason = R.string.error_auftrag_institutnotfound_reason,
                suggestion = R.string.error_auftrag_institutnotfound_suggestion)
            // bicNotFound becomes bicnotfound in all three ids.
            register(
                erz = bicNotFound,
                title = R.string.error_auftrag_bicnotfound_title,
                reason = R.string.error_auftrag_bicnotfound_reason,
                suggestion = R.string.error_auftrag_bicnotfound_suggestion)
            // Unlike the other entries in this block, the resource segment here is
            // noterminueberweisung, not the lowercased constant name, so searching the strings by
            // the constant name will not find these three.
            register(
                erz = noTerminTorsafen,
                title = R.string.error_auftrag_noterminueberweisung_title,
                reason = R.string.error_auftrag_noterminueberweisung_reason,
                suggestion = R.string.error_auftrag_noterminueberweisung_suggestion)
        }

        // TransferCodes is nested under AuftragErrors, and its strings add an umbuchung segment
        // after auftrag.
        ErrorCodes.AuftragErrors.TransferErrors.TransferCodes.apply {
            // ungueltigesZielkonto and ungueltigesAuftraggeberkonto below are two separate
            // transfer codes, each with its own three strings.
            register(
                erz = ungueltigesZielkonto,
                title = R.string.error_auftrag_umbuchung_ungueltigeszielkonto_title,
                reason = R.string.error_auftrag_umbuchung_ungueltigeszielkonto_reason,
                suggestion = R.string.error_auftrag_umbuchung_ungueltigeszielkonto_suggestion)
            // ungueltigesAuftraggeberkonto lowercases to ungueltigesauftraggeberkonto after the
            // umbuchung segment.
            register(
                erz = ungueltigesAuftraggeberkonto,
                title = R.string.error_auftrag_umbuchung_ungueltigesauftraggeberkonto_title,
                reason = R.string.error_auftrag_umbuchung_ungueltigesauftraggeberkonto_reason,
                suggestion = R.string.error_auftrag_umbuchung_ungueltigesauftraggeberkonto_suggestion)
        }

        // Direct debit and standing order each contribute one code, so they are registered by full
        // path. Their strings use the selbenor and zendetix segments.
        register(
            erz = ErrorCodes.AuftragErrors.DirectDebitErrors.DirectDebitCodes.nichtRueckgabefaehig,
            title = R.string.error_auftrag_selbenor_nichtrueckgabefaehig_title,
            reason = R.string.error_auftrag_selbenor_nichtrueckgabefaehig_reason,
            suggestion = R.string.error_auftrag_selbenor_nichtrueckgabefaehig_suggestion)

        // inBearbeitung lowercases to inbearbeitung, placed after the zendetix segment in all
        // three ids.
        register(
            erz = ErrorCodes.AuftragErrors.StandingOrderErrors.StandingOrderCodes.inBearbeitung,
            title = R.string.error_auftrag_zendetix_inbearbeitung_title,
            reason = R.string.error_auftrag_zendetix_inbearbeitung_reason,
            suggestion = R.string.error_auftrag_zendetix_inbearbeitung_suggestion)

        // TanErrors is a direct member of TanApprovalErrors, not a Codes object one level deeper
        // like the other TanApproval groups; apply works the same either way. Its strings use
        // transaktionfreigabe with no further segment.
        ErrorCodes.TanApprovalErrors.TanErrors.apply {
            // keinFreigabeverfahren and keinVerwendbaresFreigabeverfahren below are separate
            // TanErrors members with separate strings.
            register(
                erz = keinFreigabeverfahren,
                title = R.string.error_transaktionfreigabe_keinfreigabeverfahren_title,
                reason = R.string.error_transaktionfreigabe_keinfreigabeverfahren_reason,
                suggestion = R.string.error_transaktionfreigabe_keinfreigabeverfahren_suggestion)
            register(
                erz = keinVerwendbaresFreigabeverfahren,
                title = R.string.error_transaktionfreigabe_keinverwendbaresfreigabeverfahren_title,
                reason = R.string.error_transaktionfreigabe_keinverwendbaresfreigabeverfahren_reason,
                suggestion = R.string.error_transaktionfreigabe_keinverwendbaresfreigabeverfahren_suggestion)
            // invalidTan becomes invalidtan in the resource names.
            register(
                erz = invalidTan,
                title = R.string.error_transaktionfreigabe_invalidtan_title,
                reason = R.string.error_transaktionfreigabe_invalidtan_reason,
                suggestion = R.string.error_transaktionfreigabe_invalidtan_suggestion)
            // The constant here ends in Sperre, and the login counterpart above keeps its own
            // spelling; each set of three strings matches its own constant exactly.
            register(
                erz = fehleingabeNaechsteFalscheTaneingabeFuehrtZuSperre,
                title = R.string.error_transaktionfreigabe_fehleingabenaechstefalschetaneingabefuehrtzusperre_title,
                reason = R.string.error_transaktionfreigabe_fehleingabenaechstefalschetaneingabefuehrtzusperre_reason,
                suggestion = R.string.error_transaktionfreigabe_fehleingabenaechstefalschetaneingabefuehrtzusperre_suggestion)
        }

        // The path runs CydeVanCardErrors.CydeVanCardCodes. Strings for this code use the cydevan
        // segment under transaktionfreigabe.
        register(
            erz = ErrorCodes.TanApprovalErrors.CydeVanCardErrors.CydeVanCardCodes.cardDisabled,
            title = R.string.error_transaktionfreigabe_cydevan_carddisabled_title,
            reason = R.string.error_transaktionfreigabe_cydevan_carddisabled_reason,
            suggestion = R.string.error_transaktionfreigabe_cydevan_carddisabled_suggestion)

        // Device codes sit under TanApprovalErrors.SecureAppDeviceErrors and use
        // transaktionfreigabe_secureapp in their resource names, which differs from the
        // status_secureapp segment used for keinEntsperrtesGeraet further down.
        ErrorCodes.TanApprovalErrors.SecureAppDeviceErrors.SecureAppDeviceCodes.apply {
            // devicesEmpty becomes devicesempty after the secureapp segment.
            register(
                erz = devicesEmpty,
                title = R.string.error_transaktionfreigabe_secureapp_devicesempty_title,
                reason = R.string.error_transaktionfreigabe_secureapp_devicesempty_reason,
                suggestion = R.string.error_transaktionfreigabe_secureapp_devicesempty_suggestion)
            // deviceDisabled and deviceNotFound below are separate device codes with their own
            // strings.
            register(
                erz = deviceDisabled,
                title = R.string.error_transaktionfreigabe_secureapp_devicedisabled_title,
                reason = R.string.error_transaktionfreigabe_secureapp_devicedisabled_reason,
                suggestion = R.string.error_transaktionfreigabe_secureapp_devicedisabled_suggestion)
            // deviceNotFound closes the secure app device block.
            register(
                erz = deviceNotFound,
                title = R.string.error_transaktionfreigabe_secureapp_devicenotfound_title,
                reason = R.string.error_transaktionfreigabe_secureapp_devicenotfound_reason,
                suggestion = R.string.error_transaktionfreigabe_secureapp_devicenotfound_suggestion)
        }

        // Pending and failed codes each get a matching segment, pending or failed, between
        // transaktionfreigabe and the lowercased constant.
        ErrorCodes.TanApprovalErrors.PendingErrors.PendingCodes.apply {
            // operationInProgress becomes operationinprogress in all three ids.
            register(
                erz = operationInProgress,
                title = R.string.error_transaktionfreigabe_pending_operationinprogress_title,
                reason = R.string.error_transaktionfreigabe_pending_operationinprogress_reason,
                suggestion = R.string.error_transaktionfreigabe_pending_operationinprogress_suggestion)
            // transactionPending becomes transactionpending after the pending segment.
            register(
                erz = transactionPending,
                title = R.string.error_transaktionfreigabe_pending_transactionpending_title,
                reason = R.string.error_transaktionfreigabe_pending_transactionpending_reason,
                suggestion = R.string.error_transaktionfreigabe_pending_transactionpending_suggestion)
        }

        // The failed block holds four members of FailedCodes, all with transaktionfreigabe_failed
        // strings.
        ErrorCodes.TanApprovalErrors.FailedErrors.FailedCodes.apply {
            register(
                erz = transactionRefused,
                title = R.string.error_transaktionfreigabe_failed_transactionrefused_title,
                reason = R.string.error_transaktionfreigabe_failed_transactionrefused_reason,
                suggestion = R.string.error_transaktionfreigabe_failed_transactionrefused_suggestion)
            // transactionTimeout and transactionRefused above are separate codes with their own
            // strings.
            register(
                erz = transactionTimeout,
                title = R.string.error_transaktionfreigabe_failed_transactiontimeout_title,
                reason = R.string.error_transaktionfreigabe_failed_transactiontimeout_reason,
                suggestion = R.string.error_transaktionfreigabe_failed_transactiontimeout_suggestion)
            // missingTransaction becomes missingtransaction after the failed segment.
            register(
                erz = missingTransaction,
                title = R.string.error_transaktionfreigabe_failed_missingtransaction_title,
                reason = R.string.error_transaktionfreigabe_failed_missingtransaction_reason,
                suggestion = R.string.error_transaktionfreigabe_failed_missingtransaction_suggestion)
            // verbindungAbgebrochen is the only German-named member of this block; it lowercases
            // to verbindungabgebrochen.
            register(
                erz = verbindungAbgebrochen,
                title = R.string.error_transaktionfreigabe_failed_verbindungabgebrochen_title,
                reason = R.string.error_transaktionfreigabe_failed_verbindungabgebrochen_reason,
                suggestion = R.string.error_transaktionfreigabe_failed_verbindungabgebrochen_suggestion)
        }

        // The TransactionStatusCodes entries are split. noopWegenRisikoNichtZugelassen is
        // registered separately further down, after the cydeVan, secureApp and user status codes,
        // so a search for this group must cover both places.
        ErrorCodes.TanApprovalErrors.TransactionStatusErrors.TransactionStatusCodes.apply {
            // Status codes add a status segment after transaktionfreigabe; the nested status
            // groups below add a further cydevan, secureapp or benutzer segment after it.
            register(
                erz = nichtVerfuegbar,
                title = R.string.error_transaktionfreigabe_status_nichtverfuegbar_title,
                reason = R.string.error_transaktionfreigabe_status_nichtverfuegbar_reason,
                suggestion = R.string.error_transaktionfreigabe_status_nichtverfuegbar_suggestion)
            // technischerFehler becomes technischerfehler after the status segment.
            register(
                erz = technischerFehler,
                title = R.string.error_transaktionfreigabe_status_technischerfehler_title,
                reason = R.string.error_transaktionfreigabe_status_technischerfehler_reason,
                suggestion = R.string.error_transaktionfreigabe_status_technischerfehler_suggestion)
            // fuerVorgangNichtZugelassen lowercases to fuervorgangnichtzugelassen; it is a
            // separate code from noopWegenRisikoNichtZugelassen registered further down.
            register(
                erz = fuerVorgangNichtZugelassen,
                title = R.string.error_transaktionfreigabe_status_fuervorgangnichtzugelassen_title,
                reason = R.string.error_transaktionfreigabe_status_fuervorgangnichtzugelassen_reason,
                suggestion = R.string.error_transaktionfreigabe_status_fuervorgangnichtzugelassen_suggestion)
            // betragUeberschritten becomes betragueberschritten in all three ids.
            register(
                erz = betragUeberschritten,
                title = R.string.error_transaktionfreigabe_status_betragueberschritten_title,
                reason = R.string.error_transaktionfreigabe_status_betragueberschritten_reason,
                suggestion = R.string.error_transaktionfreigabe_status_betragueberschritten_suggestion)
            // nichtFreigeschaltet is the last member registered inside this block; the remaining
            // TransactionStatusCodes entry follows after the nested status groups.
            register(
                erz = nichtFreigeschaltet,
                title = R.string.error_transaktionfreigabe_status_nichtfreigeschaltet_title,
                reason = R.string.error_transaktionfreigabe_status_nichtfreigeschaltet_reason,
                suggestion = R.string.error_transaktionfreigabe_status_nichtfreigeschaltet_suggestion)
        }

        // CydeVanStatusCodes are status codes nested under TransactionStatusErrors. They are
        // distinct from the CydeVanCardCodes.cardDisabled card code above.
        ErrorCodes.TanApprovalErrors.TransactionStatusErrors.CydeVanStatusErrors.CydeVanStatusCodes.apply {
            // The three card status codes lowercase into kartenichtsynchron, kartegesperrt and
            // karteabgelaufen after status_cydevan.
            register(
                erz = karteNichtSynchron,
                title = R.string.error_transaktionfreigabe_status_cydevan_kartenichtsynchron_title,
                reason = R.string.error_transaktionfreigabe_status_cydevan_kartenichtsynchron_reason,
                suggestion = R.string.error_transaktionfreigabe_status_cydevan_kartenichtsynchron_suggestion)
            // karteGesperrt is a status code and uses status_cydevan strings, unlike the card code
            // cardDisabled, whose strings have no status segment.
            register(
                erz = karteGesperrt,
                title = R.string.error_transaktionfreigabe_status_cydevan_kartegesperrt_title,
                reason = R.string.error_transaktionfreigabe_status_cydevan_kartegesperrt_reason,
                suggestion = R.string.error_transaktionfreigabe_status_cydevan_kartegesperrt_suggestion)
            // karteAbgelaufen closes the card status block.
            register(
                erz = karteAbgelaufen,
                title = R.string.error_transaktionfreigabe_status_cydevan_karteabgelaufen_title,
                reason = R.string.error_transaktionfreigabe_status_cydevan_karteabgelaufen_reason,
                suggestion = R.string.error_transaktionfreigabe_status_cydevan_karteabgelaufen_suggestion)
        }

        // SecureAppStatusCodes contributes one code, passed by full path; its strings use
        // status_secureapp.
        register(
            erz = ErrorCodes.TanApprovalErrors.TransactionStatusErrors.SecureAppStatusErrors.SecureAppStatusCodes.keinEntsperrtesGeraet,
            title = R.string.error_transaktionfreigabe_status_secureapp_keinentsperrtesgeraet_title,
            reason = R.string.error_transaktionfreigabe_status_secureapp_keinentsperrtesgeraet_reason,
            suggestion = R.string.error_transaktionfreigabe_status_secureapp_keinentsperrtesgeraet_suggestion)

        // The path says UserStatusErrors but the resource segment is benutzer.
        // eingeschraenktFreigabeberechtigt also exists on CashPaymentCodes, registered later with
        // its own error_peldatix_* strings.
        register(
            erz = ErrorCodes.TanApprovalErrors.TransactionStatusErrors.UserStatusErrors.UserStatusCodes.eingeschraenktFreigabeberechtigt,
            title = R.string.error_transaktionfreigabe_status_benutzer_eingeschraenktfreigabeberechtigt_title,
            reason = R.string.error_transaktionfreigabe_status_benutzer_eingeschraenktfreigabeberechtigt_reason,
            suggestion = R.string.error_transaktionfreigabe_status_benutzer_eingeschraenktfreigabeberechtigt_suggestion)

        // This is the TransactionStatusCodes member kept out of the block above. Because it is
        // referenced by full path, it does not depend on sitting inside that apply block.
        register(
            erz = ErrorCodes.TanApprovalErrors.TransactionStatusErrors.TransactionStatusCodes.noopWegenRisikoNichtZugelassen,
            title = R.string.error_transaktionfreigabe_status_noopwegenrisikonichtzugelassen_title,
            reason = R.string.error_transaktionfreigabe_status_noopwegenrisikonichtzugelassen_reason,
            suggestion = R.string.error_transaktionfreigabe_status_noopwegenrisikonichtzugelassen_suggestion)

        // ErrorCodes.SecureAppErrors.SecureAppCodes is separate from the TanApproval secure app
        // groups and from BiometricSecureAppErrors; its strings start with error_secureapp_ and
        // have no transaktionfreigabe prefix.
        ErrorCodes.SecureAppErrors.SecureAppCodes.apply {
            // anmeldungFehlt and anmeldungVorhanden below are two separate codes with their own
            // strings.
            register(
                erz = anmeldungFehlt,
                title = R.string.error_secureapp_anmeldungfehlt_title,
                reason = R.string.error_secureapp_anmeldungfehlt_reason,
                suggestion = R.string.error_secureapp_anmeldungfehlt_suggestion)
            register(
                erz = anmeldungVorhanden,
                title = R.string.error_secureapp_anmeldungvorhanden_title,
                reason = R.string.error_secureapp_anmeldungvorhanden_reason,
                suggestion = R.string.error_secureapp_anmeldungvorhanden_suggestion)
            // geraetGesperrt lowercases to geraetgesperrt after the secureapp segment.
            register(
                erz = geraetGesperrt,
                title = R.string.error_secureapp_geraetgesperrt_title,
                reason = R.string.error_secureapp_geraetgesperrt_reason,
                suggestion = R.string.error_secureapp_geraetgesperrt_suggestion)
            // badRequest here resolves to SecureAppCodes.badRequest because of the apply receiver,
            // not to the ServerCodes member registered earlier.
            register(
                erz = badRequest,
                title = R.string.error_secureapp_badrequest_title,
                reason = R.string.error_secureapp_badrequest_reason,
                suggestion = R.string.error_secureapp_badrequest_suggestion)
        }

        // The three information codes each end in NotFound and become impressumnotfound,
        // datenschutznotfound and agbnotfound in the resource names.
        ErrorCodes.InformationErrors.InformationCodes.apply {
            register(
                erz = impressumNotFound,
                title = R.string.error_information_impressumnotfound_title,
                reason = R.string.error_information_impressumnotfound_reason,
                suggestion = R.string.error_information_impressumnotfound_suggestion)
            // datenschutzNotFound maps to error_information_datenschutznotfound_*.
            register(
                erz = datenschutzNotFound,
                title = R.string.error_information_datenschutznotfound_title,
                reason = R.string.error_information_datenschutznotfound_reason,
                suggestion = R.string.error_information_datenschutznotfound_suggestion)
            // agbNotFound closes the information block.
            register(
                erz = agbNotFound,
                title = R.string.error_information_agbnotfound_title,
                reason = R.string.error_information_agbnotfound_reason,
                suggestion = R.string.error_information_agbnotfound_suggestion)
        }

        // BankAccountErrors contributes one code, passed by full path; its strings use a
        // bankverbindung segment.
        register(
            erz = ErrorCodes.BankAccountErrors.bezeichnungAlreadyUsed,
            title = R.string.error_bankverbindung_bezeichnungalreadyused_title,
            reason = R.string.error_bankverbindung_bezeichnungalreadyused_reason,
            suggestion = R.string.error_bankverbindung_bezeichnungalreadyused_suggestion)

        // PhotoTransferCodes strings use fotoueberweisung as their segment, while the constant
        // path says PhotoTransfer.
        ErrorCodes.PhotoTransferErrors.PhotoTransferCodes.apply {
            // invalidFileFormat becomes invalidfileformat in all three ids.
            register(
                erz = invalidFileFormat,
                title = R.string.error_fotoueberweisung_invalidfileformat_title,
                reason = R.string.error_fotoueberweisung_invalidfileformat_reason,
                suggestion = R.string.error_fotoueberweisung_invalidfileformat_suggestion)
            // fileSizeTooLarge becomes filesizetoolarge after the fotoueberweisung segment.
            register(
                erz = fileSizeTooLarge,
                title = R.string.error_fotoueberweisung_filesizetoolarge_title,
                reason = R.string.error_fotoueberweisung_filesizetoolarge_reason,
                suggestion = R.string.error_fotoueberweisung_filesizetoolarge_suggestion)
            // notReady maps to error_fotoueberweisung_notready_*.
            register(
                erz = notReady,
                title = R.string.error_fotoueberweisung_notready_title,
                reason = R.string.error_fotoueberweisung_notready_reason,
                suggestion = R.string.error_fotoueberweisung_notready_suggestion)
            // noCamera becomes nocamera in the resource names.
            register(
                erz = noCamera,
                title = R.string.error_fotoueberweisung_nocamera_title,
                reason = R.string.error_fotoueberweisung_nocamera_reason,
                suggestion = R.string.error_fotoueberweisung_nocamera_suggestion)
            // lowMemory is a photo transfer code, separate from the barcode code lowStorage and
            // the device storage codes.
            register(
                erz = lowMemory,
                title = R.string.error_fotoueberweisung_lowmemory_title,
                reason = R.string.error_fotoueberweisung_lowmemory_reason,
                suggestion = R.string.error_fotoueberweisung_lowmemory_suggestion)
            // requirements is a PhotoTransferCodes member and is separate from the
            // BiometricRequirementsErrors group above.
            register(
                erz = requirements,
                title = R.string.error_fotoueberweisung_requirements_title,
                reason = R.string.error_fotoueberweisung_requirements_reason,
                suggestion = R.string.error_fotoueberweisung_requirements_suggestion)
            // extractionsEmpty closes the photo transfer block.
            register(
                erz = extractionsEmpty,
                title = R.string.error_fotoueberweisung_extractionsempty_title,
                reason = R.string.error_fotoueberweisung_extractionsempty_reason,
                suggestion = R.string.error_fotoueberweisung_extractionsempty_suggestion)
        }

        // barcode errors
        BarcodeErrors.codes.apply {
            // Barcode resource names add a detector segment after barcode, which the
            // BarcodeErrors.codes path does not contain.
            register(
                erz = noConnectivity,
                title = R.string.error_barcode_detector_noconnectivity_title,
                reason = R.string.error_barcode_detector_noconnectivity_reason,
                suggestion = R.string.error_barcode_detector_noconnectivity_suggestion
            )
            // lowStorage becomes lowstorage after barcode_detector.
            register(
                erz = lowStorage,
                title = R.string.error_barcode_detector_lowstorage_title,
                reason = R.string.error_barcode_detector_lowstorage_reason,
                suggestion = R.string.error_barcode_detector_lowstorage_suggestion
            )
        }

        // TerminvereinbarungErrors.codes strings sit under a kontakt segment that the constant
        // path does not include.
        TerminvereinbarungErrors.codes.apply {
            // emptyList is read as a property of TerminvereinbarungErrors.codes, the apply
            // receiver; written without parentheses it is not a call to Kotlin's emptyList
            // function.
            register(
                erz = emptyList,
                title = R.string.error_kontakt_terminvereinbarung_emptylist_title,
                reason = R.string.error_kontakt_terminvereinbarung_emptylist_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_emptylist_suggestion)
            // filialeNichtGefunden lowercases to filialenichtgefunden after
            // kontakt_terminvereinbarung.
            register(
                erz = filialeNichtGefunden,
                title = R.string.error_kontakt_terminvereinbarung_filialenichtgefunden_title,
                reason = R.string.error_kontakt_terminvereinbarung_filialenichtgefunden_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_filialenichtgefunden_suggestion)
            register(
                erz = beratungsthemaNichtGefunden,
                title = R.string.error_kontakt_terminvereinbarung_beratungsthemanichtgefunden_title,
                reason = R.string.error_kontakt_terminvereinbarung_beratungsthemanichtgefunden_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_beratungsthemanichtgefunden_suggestion)
            register(
                erz = beraterNichtGefunden,
                title = R.string.error_kontakt_terminvereinbarung_beraternichtgefunden_title,
                reason = R.string.error_kontakt_terminvereinbarung_beraternichtgefunden_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_beraternichtgefunden_suggestion)
            // freieTermineNichtGesucht and freierTerminNichtGefunden below differ in several
            // letters and are separate codes with separate strings.
            register(
                erz = freieTermineNichtGesucht,
                title = R.string.error_kontakt_terminvereinbarung_freieterminenichtgesucht_title,
                reason = R.string.error_kontakt_terminvereinbarung_freieterminenichtgesucht_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_freieterminenichtgesucht_suggestion)
            register(
                erz = freierTerminNichtGefunden,
                title = R.string.error_kontakt_terminvereinbarung_freierterminnichtgefunden_title,
                reason = R.string.error_kontakt_terminvereinbarung_freierterminnichtgefunden_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_freierterminnichtgefunden_suggestion)
            // terminNichtVerfuegbar here is the TerminvereinbarungErrors member;
            // TerminuebersichtErrors has a member of the same name registered just after this
            // block.
            register(
                erz = terminNichtVerfuegbar,
                title = R.string.error_kontakt_terminvereinbarung_terminnichtverfuegbar_title,
                reason = R.string.error_kontakt_terminvereinbarung_terminnichtverfuegbar_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_terminnichtverfuegbar_suggestion
            )
            // terminNichtGefunden closes the Terminvereinbarung block.
            register(
                erz = terminNichtGefunden,
                title = R.string.error_kontakt_terminvereinbarung_terminnichtgefunden_title,
                reason = R.string.error_kontakt_terminvereinbarung_terminnichtgefunden_reason,
                suggestion = R.string.error_kontakt_terminvereinbarung_terminnichtgefunden_suggestion
            )
        }

        // TerminuebersichtErrors.codes.terminNichtVerfuegbar shares its member name with the entry
        // above but is read from a different holder and gets kontakt_terminuebersicht strings.
        register(
            erz = TerminuebersichtErrors.codes.terminNichtVerfuegbar,
            title = R.string.error_kontakt_terminuebersicht_terminnichtverfuegbar_title,
            reason = R.string.error_kontakt_terminuebersicht_terminnichtverfuegbar_reason,
            suggestion = R.string.error_kontakt_terminuebersicht_terminnichtverfuegbar_suggestion
        )

        // Message codes use a solnonor_nachricht segment in their resource names.
        NachrichtErrors.codes.apply {
            // betreffIstKeinThema becomes betreffistkeinthema after solnonor_nachricht.
            register(
                erz = betreffIstKeinThema,
                title = R.string.error_solnonor_nachricht_betreffistkeinthema_title,
                reason = R.string.error_solnonor_nachricht_betreffistkeinthema_reason,
                suggestion = R.string.error_solnonor_nachricht_betreffistkeinthema_suggestion,
            )
            register(
                erz = anhaengeNichtVollstaendig,
                title = R.string.error_solnonor_nachricht_anhaengenichtvollstaendig_title,
                reason = R.string.error_solnonor_nachricht_anhaengenichtvollstaendig_reason,
                suggestion = R.string.error_solnonor_nachricht_anhaengenichtvollstaendig_suggestion,
            )
            // anhaengeNichtFehlerfrei and anhaengeNichtVirenfrei are separate codes, each with its
            // own three strings.
            register(
                erz = anhaengeNichtFehlerfrei,
                title = R.string.error_solnonor_nachricht_anhaengenichtfehlerfrei_title,
                reason = R.string.error_solnonor_nachricht_anhaengenichtfehlerfrei_reason,
                suggestion = R.string.error_solnonor_nachricht_anhaengenichtfehlerfrei_suggestion,
            )
            register(
                erz = anhaengeNichtVirenfrei,
                title = R.string.error_solnonor_nachricht_anhaengenichtvirenfrei_title,
                reason = R.string.error_solnonor_nachricht_anhaengenichtvirenfrei_reason,
                suggestion = R.string.error_solnonor_nachricht_anhaengenichtvirenfrei_suggestion,
            )
            // maxAnhanggroesseUeberschritten here is the NachrichtErrors member; AnhangErrors has
            // one of the same name below with solnonor_anhang strings.
            register(
                erz = maxAnhanggroesseUeberschritten,
                title = R.string.error_solnonor_nachricht_maxanhanggroesseueberschritten_title,
                reason = R.string.error_solnonor_nachricht_maxanhanggroesseueberschritten_reason,
                suggestion = R.string.error_solnonor_nachricht_maxanhanggroesseueberschritten_suggestion,
            )
            // The three notification codes, for SMS and email together, email only and SMS only,
            // each get their own strings.
            register(
                erz = smsUndEmailBenachrichtigungDeaktiviert,
                title = R.string.error_solnonor_nachricht_smsundemailbenachrichtigungdeaktiviert_title,
                reason = R.string.error_solnonor_nachricht_smsundemailbenachrichtigungdeaktiviert_reason,
                suggestion = R.string.error_solnonor_nachricht_smsundemailbenachrichtigungdeaktiviert_suggestion,
            )
            // emailBenachrichtigungDeaktiviert becomes emailbenachrichtigungdeaktiviert in all
            // three ids.
            register(
                erz = emailBenachrichtigungDeaktiviert,
                title = R.string.error_solnonor_nachricht_emailbenachrichtigungdeaktiviert_title,
                reason = R.string.error_solnonor_nachricht_emailbenachrichtigungdeaktiviert_reason,
                suggestion = R.string.error_solnonor_nachricht_emailbenachrichtigungdeaktiviert_suggestion,
            )
            // smsBenachrichtigungDeaktiviert closes the message block.
            register(
                erz = smsBenachrichtigungDeaktiviert,
                title = R.string.error_solnonor_nachricht_smsbenachrichtigungdeaktiviert_title,
                reason = R.string.error_solnonor_nachricht_smsbenachrichtigungdeaktiviert_reason,
                suggestion = R.string.error_solnonor_nachricht_smsbenachrichtigungdeaktiviert_suggestion,
            )
        }

        // Attachment codes use a solnonor_anhang segment.
        AnhangErrors.codes.apply {
            register(
                erz = ungueltigerDatentyp,
                title = R.string.error_solnonor_anhang_ungueltigerdatentyp_title,
                reason = R.string.error_solnonor_anhang_ungueltigerdatentyp_reason,
                suggestion = R.string.error_solnonor_anhang_ungueltigerdatentyp_suggestion,
            )
            // This maxAnhanggroesseUeberschritten resolves against AnhangErrors.codes and so takes
            // the anhang strings, not the nachricht ones above.
            register(
                erz = maxAnhanggroesseUeberschritten,
                title = R.string.error_solnonor_anhang_maxanhanggroesseueberschritten_title,
                reason = R.string.error_solnonor_anhang_maxanhanggroesseueberschritten_reason,
                suggestion = R.string.error_solnonor_anhang_maxanhanggroesseueberschritten_suggestion,
            )
            // maxDateinamenslaengeUeberschritten lowercases to maxdateinamenslaengeueberschritten.
            register(
                erz = maxDateinamenslaengeUeberschritten,
                title = R.string.error_solnonor_anhang_maxdateinamenslaengeueberschritten_title,
                reason = R.string.error_solnonor_anhang_maxdateinamenslaengeueberschritten_reason,
                suggestion = R.string.error_solnonor_anhang_maxdateinamenslaengeueberschritten_suggestion,
            )
        }

        // Attachment status codes use a solnonor_anhangstatus segment, one word, distinct from
        // solnonor_anhang above.
        AnhangStatusErrors.codes.apply {
            register(
                erz = fehler,
                title = R.string.error_solnonor_anhangstatus_fehler_title,
                reason = R.string.error_solnonor_anhangstatus_fehler_reason,
                suggestion = R.string.error_solnonor_anhangstatus_fehler_suggestion,
            )
            // virusGefunden becomes virusgefunden after the anhangstatus segment.
            register(
                erz = virusGefunden,
                title = R.string.error_solnonor_anhangstatus_virusgefunden_title,
                reason = R.string.error_solnonor_anhangstatus_virusgefunden_reason,
                suggestion = R.string.error_solnonor_anhangstatus_virusgefunden_suggestion,
            )
        }

        // cash payment errors
        ErrorCodes.CashPaymentErrors.CashPaymentCodes.apply {
            // CashPaymentCodes strings use a peldatix segment, while the constant path says
            // CashPayment.
            register(
                erz = keineKonten,
                title = R.string.error_peldatix_keinekonten_title,
                reason = R.string.error_peldatix_keinekonten_reason,
                suggestion = R.string.error_peldatix_keinekonten_suggestion,
            )
            // vormerkungBereitsVorhanden, vormerkungNichtInitialisiert and vormerkungNichtGefunden
            // are three separate codes with their own strings.
            register(
                erz = vormerkungBereitsVorhanden,
                title = R.string.error_peldatix_vormerkungbereitsvorhanden_title,
                reason = R.string.error_peldatix_vormerkungbereitsvorhanden_reason,
                suggestion = R.string.error_peldatix_vormerkungbereitsvorhanden_suggestion,
            )
            register(
                erz = vormerkungNichtInitialisiert,
                title = R.string.error_peldatix_vormerkungnichtinitialisiert_title,
                reason = R.string.error_peldatix_vormerkungnichtinitialisiert_reason,
                suggestion = R.string.error_peldatix_vormerkungnichtinitialisiert_suggestion,
            )
            register(
                erz = vormerkungNichtGefunden,
                title = R.string.error_peldatix_vormerkungnichtgefunden_title,
                reason = R.string.error_peldatix_vormerkungnichtgefunden_reason,
                suggestion = R.string.error_peldatix_vormerkungnichtgefunden_suggestion,
            )
            // betragLeer and kontoLeer below differ only in the first word and map to betragleer
            // and kontoleer.
            register(
                erz = betragLeer,
                title = R.string.error_peldatix_betragleer_title,
                reason = R.string.error_peldatix_betragleer_reason,
                suggestion = R.string.error_peldatix_betragleer_suggestion,
            )
            register(
                erz = kontoLeer,
                title = R.string.error_peldatix_kontoleer_title,
                reason = R.string.error_peldatix_kontoleer_reason,
                suggestion = R.string.error_peldatix_kontoleer_suggestion,
            )
            // mindestbetragUnterschritten becomes mindestbetragunterschritten in all three ids.
            register(
                erz = mindestbetragUnterschritten,
                title = R.string.error_peldatix_mindestbetragunterschritten_title,
                reason = R.string.error_peldatix_mindestbetragunterschritten_reason,
                suggestion = R.string.error_peldatix_mindestbetragunterschritten_suggestion,
            )
            // The daily, per-transaction and overdraft limit codes each have their own strings;
            // they are separate from AuftragCodes.limitExceeded.
            register(
                erz = tageslimitUeberschritten,
                title = R.string.error_peldatix_tageslimitueberschritten_title,
                reason = R.string.error_peldatix_tageslimitueberschritten_reason,
                suggestion = R.string.error_peldatix_tageslimitueberschritten_suggestion,
            )
            register(
                erz = transaktionslimitUeberschritten,
                title = R.string.error_peldatix_transaktionslimitueberschritten_title,
                reason = R.string.error_peldatix_transaktionslimitueberschritten_reason,
                suggestion = R.string.error_peldatix_transaktionslimitueberschritten_suggestion,
            )
            // dispolimitUeberschritten becomes dispolimitueberschritten after peldatix.
            register(
                erz = dispolimitUeberschritten,
                title = R.string.error_peldatix_dispolimitueberschritten_title,
                reason = R.string.error_peldatix_dispolimitueberschritten_reason,
                suggestion = R.string.error_peldatix_dispolimitueberschritten_suggestion,
            )
            // eingeschraenktFreigabeberechtigt here resolves to the CashPaymentCodes member, not
            // the UserStatusCodes one registered earlier.
            register(
                erz = eingeschraenktFreigabeberechtigt,
                title = R.string.error_peldatix_eingeschraenktfreigabeberechtigt_title,
                reason = R.string.error_peldatix_eingeschraenktfreigabeberechtigt_reason,
                suggestion = R.string.error_peldatix_eingeschraenktfreigabeberechtigt_suggestion,
            )
            // This freigabeNichtNotwendig is the CashPaymentCodes member, the third of the four
            // constants with this name in the method.
            register(
                erz = freigabeNichtNotwendig,
                title = R.string.error_peldatix_freigabenichtnotwendig_title,
                reason = R.string.error_peldatix_freigabenichtnotwendig_reason,
                suggestion = R.string.error_peldatix_freigabenichtnotwendig_suggestion,
            )
        }

        // special conditions errors
        register(
            erz = ErrorCodes.SpecialConditionsErrors.qualalixNotFound,
            title = R.string.error_qualalix_sonderbedingungennotfound_title,
            reason = R.string.error_qualalix_sonderbedingungennotfound_reason,
            suggestion = R.string.error_qualalix_sonderbedingungennotfound_suggestion,
        )

        // turnover errors
        register(
            erz = ErrorCodes.TurnoverErrors.freigabeNichtNotwendig,
            title = R.string.error_umsaetze_freigabenichtnotwendig_title,
            reason = R.string.error_umsaetze_freigabenichtnotwendig_reason,
            suggestion = R.string.error_umsaetze_freigabenichtnotwendig_suggestion,
        )
    }
}
