package app.di11

import com.lanrovo.core.database.LanrovoDatabase
import definition.BeanDefinition
import definition.InstanceKind
import app.di10.ModuleDefinitions
import app.ui.holders.FragmentUtils
import koinmodule.Module
import scopes.QualifierDefaults
import app.network.settings.SettingsHolder

/**
 * 应用模块: 以单例提供 LanrovoDatabase, 并包含设置模块.
 */
val appModule: Module = Module().also { module ->
    val definition = ModuleDefinitions(8)
    // Registered in the root scope as a singleton, so every resolution returns the same
    // LanrovoDatabase instance.
    val scopeQualifier = QualifierDefaults.rootScopeQualifier
    val kind = InstanceKind.Singleton
    FragmentUtils.registerSingle(
        BeanDefinition(scopeQualifier, LanrovoDatabase::class, null, definition, kind),
        module
    )
    // The settings module's definitions load together with this one.
    module.includedModules.addAll(arrayOf(SettingsHolder.module))
}
