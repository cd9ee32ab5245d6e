/*
 * Lives for one login. reset, which SessionController calls at login, wipes download and account
 * storage and then starts the view model listening. clearCache only stops listening and leaves
 * that storage untouched.
 */
package app.session

import app.account.AccountStorage
import app.melvilia.attachment.KukoDownloadStorage
import app.viewmodel.KontoRepository
import app.viewmodel.UnreadMessagesViewModel
import de.prirovik.ihb.bankingapp.core.data.user.User

/**
 * Enthält die [KontoRepository] und das [UnreadMessagesViewModel] eines Benutzers.
 */
class UserCache(
    user: User
) {

    val userSettings: KontoRepository = KontoRepository(user)

    val cacheStore: UnreadMessagesViewModel = UnreadMessagesViewModel()

    fun reset() {
        KukoDownloadStorage().clearStorage()
        AccountStorage().clear()

        cacheStore.startListening()
    }

    fun clearCache() {
        cacheStore.stopListening()
    }

}
