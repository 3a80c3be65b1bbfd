@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di13


import defaults.QualifierDefaults

import org.koin.core.definition.BeanDefinition
import definition.InstanceKind
import definition.ScopeFactory

import org.koin.core.module.Module

import favoritetemplates.FavoriteTemplatesStore

import app.imaging.ImageUtils

import app.ui.templates.ReflectionUtils

import app.locale.ServiceDefinitions

/**
 * Top-level val, initialized once. The store is a root factory, while the repository lives in the
 * named scope built by ModuleLambda(0).
 */
val favoriteTemplatesModule: Module = run {
    val module = Module()
    val storeLambda = ServiceDefinitions(28)
    val root = QualifierDefaults.root
    val factory = InstanceKind.Factory
    val storeFactory = ReflectionUtils.buildWithInitializer(BeanDefinition(root, FavoriteTemplatesStore::class, null, storeLambda, factory), module)
    ImageUtils.applyConfig(ScopeFactory(module, storeFactory), null)
    module.scope(org.koin.core.qualifier.named("FavoriteTemplatesScopeName"), ModuleLambda(0))
    module
}
