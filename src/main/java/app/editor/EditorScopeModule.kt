/*
 * Koin definitions for the template editor. Objects tied to one editor session live in the scope
 * named EditorScope: the validator, the project source, a coroutine scope, the render, the project
 * list store and the project view model. The render repository and its Retrofit are app-wide
 * singles. Most view models below fetch their project objects by looking up the EditorScope scope
 * each time one is created, so that scope must already be open then. Others use only root
 * definitions.
 */
package app.editor

import app.editor.lists.EditorListProvider
import app.editor.project.ProjectEditorViewModel
import app.editor.project.ProjectSource
import app.editor.project.UserProjectMetaDataProvider
import android.os.Bundle
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.videoeditor.ui.export.ExportViewModel
import com.lanrovo.videoeditor.ui.export.RenderingViewModel
import com.lanrovo.videoeditor.ui.preview.PreviewViewModel
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.ui.dialog.StyleViewModel
import colorui.ColorViewModel
import com.lanrovo.videoeditor.ui.screen.welredor.SelectScenesViewModel
import app.editor4.ProjectValidator
import com.lanrovo.videoeditor.ui.screen.single.TextViewModel
import editor.ScreenEditTabViewModel
import com.lanrovo.videoeditor.ui.screen.list.ScreenListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.editor.project.ProjectListStore
import musicui.MusicViewModel
import org.koin.dsl.onClose
import se.EditorParams

/**
 * The template editor's project, one per EditorActivity (its "EditorScope", where the activity declares
 * what it opens, EditorParams): the project repository (ProjectSource), the ProjectValidator its edits go
 * through, and the ProjectEditorViewModel that holds and saves the project, with a coroutine scope that
 * ends with the editor's scope; and the view models of the editor's screens, over that project.
 */
val editorScopeModule = module {
    // Each scoped definition is built at most once per scope instance and is dropped when that
    // scope closes.
    scope(named("EditorScope")) {
        scoped { ProjectValidator(androidContext(), get(), get()) }
        scoped { ProjectSource(get(), get(), get(), get()) }
        // SupervisorJob keeps one failed child from cancelling the others. onClose cancels the
        // scope when EditorScope closes, which stops anything launched in it, such as
        // EditorRender's status collection.
        scoped<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } onClose { it?.cancel() }
        // Each get() is resolved by the parameter's type, from this scope first and then from the
        // root definitions.
        scoped { EditorRender(get(), get(), get(), get()) }
        scoped { ProjectListStore() }
        scoped {
            // EditorParams must already be present in the scope. Its templateId and projectId
            // choose which template or saved project the view model opens.
            val params = get<EditorParams>()
            ProjectEditorViewModel(
                get(), UserProjectMetaDataProvider(get(), get()), get(), get(), get(), EditorListProvider(get()), get(),
                params.templateId, params.projectId, null, null,
            )
        }
    }
    // Resolved through the editorRenderApi qualifier, so it always uses the Retrofit declared next
    // and never an unqualified one.
    single { EditorRepository(get<Retrofit>(named("editorRenderApi")).create(RenderApi::class.java)) }
    single(named("editorRenderApi")) {
        // The client and the Moshi instance for the converter both come from the root container.
        Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).client(get()).addConverterFactory(MoshiConverterFactory.create(get())).build()
    }
    viewModel { ScreenListViewModel(getKoin().getScope("EditorScope").get()) }
    viewModel { getKoin().getScope("EditorScope").let { PreviewViewModel(it.get(), it.get(), get()) } }
    viewModel { RenderingViewModel(getKoin().getScope("EditorScope").get()) }
    viewModel { MusicViewModel(getKoin().getScope("EditorScope").get(), get(), get()) }
    // These three take nothing from EditorScope and can be created without it.
    viewModel { app.music2.VoiceoverPlayerViewModel(get()) }
    viewModel { com.lanrovo.videoeditor.ui.music.addmusic.VoiceoverSoundsViewModel(get()) }
    viewModel { com.lanrovo.videoeditor.ui.music.addmusic.AddVoiceoverViewModel(get(), get()) }
    viewModel { voiceoverui.AddVoiceoverViewModel(getKoin().getScope("EditorScope").get(), get(), get()) }
    viewModel { com.lanrovo.videoeditor.ui.music.VoiceoverViewModel(getKoin().getScope("EditorScope").get(), get(), get(), androidContext()) }
    viewModel { ExportViewModel(getKoin().getScope("EditorScope").get()) }
    // The Bundle must be passed as a parameter when this view model is requested.
    viewModel { (arguments: Bundle) -> ScreenEditTabViewModel(arguments, getKoin().getScope("EditorScope").get()) }
    viewModel { TextViewModel(getKoin().getScope("EditorScope").get(), get()) }
    viewModel { getKoin().getScope("EditorScope").let { StyleViewModel(it.get(), get(), it.get()) } }
    viewModel { getKoin().getScope("EditorScope").let { ColorViewModel(it.get(), get(), it.get()) } }
    viewModel { com.lanrovo.videoeditor.ui.screen.CustomizeSceneViewModel() }
    // getOrNull takes a passed parameter of the needed type if one exists, and null otherwise.
    viewModel { params -> getKoin().getScope("EditorScope").let { SelectScenesViewModel(params.getOrNull(), it.get(), get(), it.get(), get(), get()) } }
}
