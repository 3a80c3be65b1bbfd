package app.timeline

import app.redwood.params.TemplateType

/** A template item of the timeline as the export options read it: its kind and its template's id. */
class TemplateScene(val item: TemplateTimelineItem) {
    val type: TemplateType get() = item.templateType
    val id: Int get() = item.templateId
}
