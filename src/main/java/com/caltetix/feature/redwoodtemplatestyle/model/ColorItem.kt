package com.caltetix.feature.redwoodtemplatestyle.model

/** One of a template project's colours (its hex, its name, the colours suggested for it). */
typealias ColorItem = app.editor.state.ColorItem
