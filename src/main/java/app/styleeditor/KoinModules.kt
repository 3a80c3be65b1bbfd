@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.styleeditor

import com.google.android.gms.internal.ads.i90

import app.editor3.EditorErrorState
import app.editor3.TemplateEditorViewModel
import androidx.compose.foundation.ScrollState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object KoinModules {
    val appModule = Module().apply {
        val definition = ScrollState(9, 0.toByte())
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Factory
        // Both view models are Factory definitions under the root qualifier, with no named
        // qualifier.
        a(FactoryInstanceFactory(BeanDefinition(rootQualifier, EditorErrorState::class, null, definition, kind)))
        i90.v(BeanDefinition(rootQualifier, TemplateEditorViewModel::class, null, ScrollState(10, 0.toByte()), kind), this)
    }
}
