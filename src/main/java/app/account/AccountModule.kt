package app.account

import app.network2.SessionManager
import app.network2.SharedAccess
import app.network2.SharedHolder
import app.network2.UserSessionManager
import org.koin.dsl.module

/**
 * The Koin module of the account part, loaded by LanrovoApp's Koin declaration: the app's
 * dispatchers, the stored login and the user's session.
 */
val accountModule = module {
    single<SharedAccess> { SharedHolder.dispatcher.value }
    single { SessionManager(get(), get()) }
    single { UserSessionManager(get(), get(), get(), get(), get(), get()) }
}
