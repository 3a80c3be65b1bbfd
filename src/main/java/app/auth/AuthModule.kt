package app.auth

import app.helper.LoginHelper
import app.login.LoginViewModel
import auth.AuthRepository
import facebookauth.FacebookAuthClient
import googleauth.GoogleAuthClient
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodel.SignUpViewModel

/**
 * The Koin module of the auth part, loaded by LanrovoApp's Koin declaration: sign-in and sign-up
 * by email (the login and sign-up screens' view models and their repository), the Google and Facebook
 * sign-in (stand-ins).
 */
val authModule = module {
    singleOf(::AuthRepository)
    singleOf(::LoginHelper)
    singleOf(::GoogleAuthClient)
    singleOf(::FacebookAuthClient)
    viewModelOf(::LoginViewModel)
    viewModelOf(::SignUpViewModel)
}
