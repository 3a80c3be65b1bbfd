package app.auth

import app.helper.LoginHelper
import app.login.LoginViewModel
import auth.AuthRepository
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The Koin module of the auth part, loaded by LanrovoApp's Koin declaration: sign-in by email
 * (the login screens' view model and its repository).
 */
val authModule = module {
    singleOf(::AuthRepository)
    singleOf(::LoginHelper)
    viewModelOf(::LoginViewModel)
}
