package app.editor

import app.api.EditorApi
import app.api.ProjectDataApi
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.videoeditor.MainEditorViewModel
import de.NavigatorDelegate
import de.PremiumRouter
import de.ThemeDialogHelper
import ie.EditorRouter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Koin module of the editor part, loaded by LanrovoApp's Koin declaration: the editor's services
 * on the main API's address (the template's editor data, a project's editor data) and the template
 * editor's view model, over what EditorActivity declares in its "EditorScope" (EditorParams), and what
 * the editor opens from its dialogs (the premium screen, the export step, the theme dialog).
 */
val editorModule = module {
    includes(editorScopeModule)
    single { api(get(), get()).create(EditorApi::class.java) }
    single { api(get(), get()).create(ProjectDataApi::class.java) }
    viewModel { getKoin().getScope("EditorScope").let { MainEditorViewModel(it.get(), it.get(), it.get(), it.get()) } }
    single { PremiumRouter(get()) }
    single { NavigatorDelegate() }
    single { ThemeDialogHelper() }
    single { EditorRouter() }
}

private fun api(client: OkHttpClient, moshi: Moshi): Retrofit =
    Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).client(client).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
