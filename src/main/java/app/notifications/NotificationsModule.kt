package app.notifications

import org.koin.dsl.module

/**
 * The Koin module of the notifications part, loaded by LanrovoApp's Koin declaration.
 */
val notificationsModule = module {
}
