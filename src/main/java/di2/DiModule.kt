@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di2

import aiimage.AiImageApi
import colorpicker.ColorPickerCancelListener
import com.google.android.gms.internal.ads.i90
import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

internal object DiModule {
    @JvmField
    val module: Module

    /**
     * Runs once, on first access to DiModule. The same qualifier instance both keys the definition
     * and is added to module.d.
     */
    init {
        val module = Module()
        val qualifier = TypeQualifier(AiImageApi::class)
        val instanceFactory = InstanceFactory(3)
        val beanDefinition = BeanDefinition(
            qualifier,
            ColorPickerCancelListener::class,
            null,
            instanceFactory,
            Kind.Factory
        )
        i90.v(beanDefinition, module)
        val bindings = module.scopes
        bindings.add(qualifier)
        this.module = module
    }
}
