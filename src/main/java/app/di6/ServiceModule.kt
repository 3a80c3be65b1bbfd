/*
 * Builds serviceModule by registering FirstService through a FactoryRegistration, then passing a
 * SecondService BeanDefinition to i90.v together with the module. Both definitions share the
 * default qualifier and the factory instance kind.
 */
package app.di6

import app.di5.ServiceDefinition
import app.di7.BeanDefinition
import app.di7.InstanceKind
import app.instance.FactoryRegistration
import app.module.Module
import app.scope.QualifierDefaults
import app.service.FirstService
import app.service.SecondService
import com.google.android.gms.internal.ads.i90

val serviceModule: Module = Module().also { module ->
    val definition = ServiceDefinition(19)
    val qualifier = QualifierDefaults.defaultQualifier
    val value = InstanceKind.Factory
    module.add(FactoryRegistration(BeanDefinition(qualifier, FirstService::class, null, definition, value)))

    i90.v(BeanDefinition(qualifier, SecondService::class, null, ServiceDefinition(20), value), module)
}
