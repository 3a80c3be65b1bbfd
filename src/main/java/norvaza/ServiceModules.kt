/*
 * Creates a module holding one kk0.c_2.Factory definition of TemplatesViewModel, made by
 * ViewModelDefinitions(4) under qualifier sk0.a_2.e. It is exposed as koinModule once the object
 * is first loaded.
 */
package norvaza

import definitions.ViewModelDefinitions
import app.home.TemplatesViewModel

object ServiceModules {
    @JvmField
    val koinModule: nk0.a_2

    init {
        val module = nk0.a_2()
        val definition = ViewModelDefinitions(4)
        val qualifier: rk0.b_2 = sk0.a_2.e
        val kind = kk0.c_2.Factory
        a0.w_2.w(module, ei.b_2.s(kk0.a_2(qualifier, TemplatesViewModel::class, null, definition, kind), module), null)
        koinModule = module
    }
}
