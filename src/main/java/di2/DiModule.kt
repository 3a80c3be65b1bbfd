/*
 * Assembles one module when the object is first loaded. It pairs a key built from
 * AiImageApi::class with ColorPickerCancelListener and a factory in one definition, passes the
 * definition and the module to a registration call, and adds the key to the module's d collection.
 * The module is then published as a JVM static field.
 */
package di2

import aiimage.AiImageApi
import colorpicker.ColorPickerCancelListener
import com.google.android.gms.internal.ads.i90
import factories.InstanceFactory

internal object DiModule {
    @JvmField
    val module: nk0.a_2

    init {
        val module = nk0.a_2()
        val qualifier = rk0.c_2(AiImageApi::class)
        val instanceFactory = InstanceFactory(3)
        val beanDefinition = kk0.a_2(
            qualifier,
            ColorPickerCancelListener::class,
            null,
            instanceFactory,
            kk0.c_2.Factory
        )
        i90.v(beanDefinition, module)
        val bindings = module.d
        bindings.add(qualifier)
        this.module = module
    }
}
