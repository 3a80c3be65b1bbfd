package le

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import se.EditorParams
import kotlin.reflect.KClass

/** Declares what the editor opens (EditorParams) in the new "EditorScope", for the editor's definitions to take. */
class EditorModule(
    private val scope: Scope,
    private val params: EditorParams,
    private val qualifier: Qualifier?,
    private val secondaryTypes: List<KClass<*>>,
    private val allowOverride: Boolean,
) {
    fun init() = scope.declare(params, qualifier, secondaryTypes, allowOverride)
}
