package com.lanrovo.videoeditor

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/** The editor's root takes the status bar's height as top padding. */
object RootInsetsApplier : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(type: InsetterApplyTypeDsl) = type.padding(top = true)
}
