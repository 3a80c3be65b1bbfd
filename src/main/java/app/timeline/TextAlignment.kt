package app.timeline

/** How a text layer's lines are aligned (the project file's text alignment). */
typealias TextAlignment = app.editor2.Alignment
