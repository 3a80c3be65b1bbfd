package com.lanrovo.videoeditor

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/** The editor's bottom bar takes the navigation bar's height as bottom padding. */
object BottomNavigationInsetsApplier : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(type: InsetterApplyTypeDsl) = type.padding(bottom = true)
}
