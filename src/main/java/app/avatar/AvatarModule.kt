package app.avatar

import org.koin.dsl.module

/**
 * The Koin module of the avatar part, loaded by LanrovoApp's Koin declaration.
 */
val avatarModule = module {
}
