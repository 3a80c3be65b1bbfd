package app.template

/** The main track's name for a Redwood template item's kind (intro, outro, scene). */
typealias TemplateType = app.redwood.params.TemplateType
