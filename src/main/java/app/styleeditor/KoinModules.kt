/*
 * Builds a module with two Factory-kind definitions under the root qualifier, one registering
 * EditorErrorState and one TemplateEditorViewModel, each with its own a0.w2_2 definition.
 */
package app.styleeditor

import com.google.android.gms.internal.ads.i90

import app.editor3.EditorErrorState
import app.editor3.TemplateEditorViewModel

object KoinModules {
    val appModule = nk0.a_2().apply {
        val definition = a0.w2_2(9, 0.toByte())
        val rootQualifier = sk0.a_2.e
        val kind = kk0.c_2.Factory
        a(lk0.a_2(kk0.a_2(rootQualifier, EditorErrorState::class, null, definition, kind)))
        i90.v(kk0.a_2(rootQualifier, TemplateEditorViewModel::class, null, a0.w2_2(10, 0.toByte()), kind), this)
    }
}
