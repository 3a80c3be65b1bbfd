/*
 * Builds one Module when the class loads by passing a new Module to ModuleInitializer(19), then
 * exposes the filled module as APP_CONFIG.
 */
package app.settings;

import app.texttoimage.ModuleInitializer;

import app.modules.Module;

public abstract class AppConfig {
   public static final Module APP_CONFIG;

   static {
      ModuleInitializer init = new ModuleInitializer(19);
      Module module = new Module();
      init.invoke(module);
      APP_CONFIG = module;
   }
}
