package app.account

import org.koin.dsl.module

/**
 * The Koin module of the account part, loaded by LanrovoApp's Koin declaration.
 */
val accountModule = module {
}
