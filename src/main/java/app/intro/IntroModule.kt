package app.intro

import app.editor.lists.EditorListProvider
import app.editor.project.UserProjectMetaDataProvider
import app.editor4.ProjectValidator
import app.redwood.params.TemplateType
import app.styleeditor.EditorStateViewModel
import app.styleeditor.TemplateStyleViewModel
import org.koin.android.ext.koin.androidContext
import redwood2.RedwoodTemplatesViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module of the intro part (the Redwood editor's templates), loaded by LanrovoApp's Koin
 * declaration: the template style editor's view models, made for the template item's project, its
 * template and its kind, and the intro and outro templates' view model.
 */
val introModule = module {
    viewModel { (templateType: TemplateType, projectId: Long, templateId: Long) ->
        TemplateStyleViewModel(
            templateType, projectId, templateId, get(), get(), ProjectValidator(androidContext(), get(), get()), get(),
            UserProjectMetaDataProvider(get(), get()), EditorListProvider(get()),
        )
    }
    viewModel { (projectId: Long, templateId: Long) -> EditorStateViewModel(projectId, templateId) }
    viewModel { RedwoodTemplatesViewModel(get(), get(), get(), get(), get(), get()) }
}
