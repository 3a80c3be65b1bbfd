package mivovia.customize.mvi

import app.model.TemplateModel
import app.model.TemplateModelId

/** A template's id under the name the customize screen's reducers read it by. */
internal val TemplateModel.modelId: TemplateModelId get() = id

/** Whether two template ids hold the same value; a null one matches none. */
internal fun TemplateModelId.valueEquals(other: TemplateModelId?): Boolean = other != null && value == other.value
