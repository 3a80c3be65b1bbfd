package app.slideshow

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import slideshow.SlideShowViewModel
import ui.slides.SlidesViewModel

/**
 * The Koin module of the slideshow part, loaded by LanrovoApp's Koin declaration: the slides' and the
 * title's view models, over the editor's project (its "EditorScope").
 */
val slideshowModule = module {
    viewModel { SlidesViewModel(getKoin().getScope("EditorScope").get(), androidContext()) }
    viewModel { SlideShowViewModel(getKoin().getScope("EditorScope").get()) }
}
