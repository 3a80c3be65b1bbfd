package app.account

import app.account.screen.MyAccountViewModel
import app.changepassword.PasswordViewModel
import visibility.VisibilityViewModel
import app.network2.SessionManager
import app.network2.SharedAccess
import app.network2.SharedHolder
import app.network2.UserSessionManager
import com.lanrovo.lanrovo.more.utils.SettingsProvider
import com.lanrovo.myprofile.viewmodel.DeleteAccountVerificationViewModel
import com.lanrovo.myprofile.viewmodel.DeletionAccountViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module of the account part, loaded by LanrovoApp's Koin declaration: the app's
 * dispatchers, the stored login, the user's session, the push settings, the account's repository
 * the account page's, change-password page's and default-visibility page's view models, and the
 * delete-account pages' (reason and verification).
 */
val accountModule = module {
    single<SharedAccess> { SharedHolder.dispatcher.value }
    single { SessionManager(get(), get()) }
    single { UserSessionManager(get(), get(), get(), get(), get(), get()) }
    single { SettingsProvider(get()) }
    single { AccountRepository(get(), get(), get(), get(), get(), get()) }
    viewModel { MyAccountViewModel(get(), get(), get()) }
    viewModel { PasswordViewModel(get()) }
    viewModel { VisibilityViewModel(get()) }
    viewModel { DeletionAccountViewModel(get()) }
    viewModel { DeleteAccountVerificationViewModel(get(), get(), get()) }
}
