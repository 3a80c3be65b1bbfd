package app.profile

import app.more.SignViewModel
import org.koin.core.module.dsl.viewModelOf
import viewmodel.UserViewModel
import org.koin.dsl.module

/**
 * The Koin module of the profile part, loaded by LanrovoApp's Koin declaration: the More tab's
 * view model, the session's user for the logs screen, and the edit-name page's view model.
 */
val profileModule = module {
    viewModelOf(::SignViewModel)
    viewModelOf(::UserViewModel)
    viewModelOf(::ProfileViewModel)
}
