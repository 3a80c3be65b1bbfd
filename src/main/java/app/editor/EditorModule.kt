package app.editor

import org.koin.dsl.module

/**
 * The Koin module of the editor part, loaded by LanrovoApp's Koin declaration.
 */
val editorModule = module {
}
