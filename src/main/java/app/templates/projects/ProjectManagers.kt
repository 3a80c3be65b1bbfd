/*
 * Returns a cached ProjectEditorViewModel for a project id, or builds one, as a default method
 * that assumes its receiver is a ProjectManagerImpl. On a cache miss it creates a scope named
 * after the template id, runs a declaration on it under the scope's lock, registers the scope, and
 * resolves the editor with the project id, preset and existing value as parameters before caching
 * it. A null projectId also starts a coroutine task for the editor.
 */
package app.templates.projects

import api.AiImageApi
import app.project.sync2.ProjectEditorViewModel
import app.style.fonts.ViewModelLambda
import app.tasks.CoroutineTaskRunner
import app.tasks.ProjectManagerImpl
import com.facebook.imagepipeline.nativecode.c_2
import com.google.android.gms.internal.play_billing.n1_2
import coroutines.CoroutineLauncher
import logging.AppLog

interface ProjectManagers {
    fun getProjectManager(
        projectId: TemplateProjectId?,
        templateId: TemplateId,
        presetId: Long? = null,
        existing: String? = null,
    ): ProjectEditorViewModel {
        // Any implementer that is not a ProjectManagerImpl makes this cast throw
        // ClassCastException.
        val projectManagerImpl = this as ProjectManagerImpl
        AppLog.log(
            "getProjectManager - projectId: $projectId, templateId: $templateId, presetId: $presetId, existing: ${
                projectManagerImpl.managers.containsKey(
                    projectId,
                )
            }",
        )
        val getEditor = projectManagerImpl.managers
        // A null projectId is looked up and stored like any other key.
        var projectEditor: ProjectEditorViewModel? = getEditor[projectId]
        if (projectEditor == null) {
            // Each template gets its own editor scope
            val scopeId = "template_id_scope_" + templateId.value
            val addScope = c_2.r().createScope(scopeId, n1_2.r("EditorScope"), null)
            val declareTemplateId = ViewModelLambda(addScope, 11, TemplateIdLambda(templateId))
            // The declaration runs while holding the scope's monitor, and it finishes before the
            // scope is registered or used for resolution.
            synchronized(addScope) {
                declareTemplateId.invoke()
            }
            projectManagerImpl.registry.register(addScope)
            projectEditor = addScope.get(
                ProjectEditorViewModel::class,
                AiImageApi.parameters(projectId, presetId, existing),
                null,
            )
            getEditor[projectId] = projectEditor
        }
        // This runs on every call with a null projectId, cache hits included, not only when the
        // editor is first built.
        if (projectId == null) {
            CoroutineLauncher.launch(
                projectManagerImpl.scope,
                null,
                null,
                CoroutineTaskRunner(projectEditor, projectManagerImpl, null, 0),
                3,
            )
        }
        return projectEditor
    }
}
