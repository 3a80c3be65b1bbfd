/*
 * Builds the favorite-templates dependency module: it adds a root-qualified factory definition for
 * FavoriteTemplatesStore, then declares a named scope whose contents come from ModuleLambda case
 * 0, which registers the scoped repository. The finished Module is what the run block returns.
 */
package app.di13

import com.google.android.gms.internal.play_billing.n1_2

import defaults.QualifierDefaults

import definition.BeanDefinition
import definition.InstanceKind
import definition.ScopeFactory

import dsl.Module

import favoritetemplates.FavoriteTemplatesStore

import app.imaging.ImageUtils

import app.ui.templates.ReflectionUtils

import app.locale.ServiceDefinitions

val favoriteTemplatesModule: Module = run {
    val module = Module()
    val storeLambda = ServiceDefinitions(28)
    val root = QualifierDefaults.root
    val factory = InstanceKind.Factory
    val storeFactory = ReflectionUtils.buildWithInitializer(BeanDefinition(root, FavoriteTemplatesStore::class, null, storeLambda, factory), module)
    ImageUtils.applyConfig(ScopeFactory(module, storeFactory), null)
    module.scope(n1_2.r("FavoriteTemplatesScopeName"), ModuleLambda(0))
    module
}
