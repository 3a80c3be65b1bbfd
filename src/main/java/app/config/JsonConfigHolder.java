/*
 * Builds a Koin module once, when the class loads. A DefinitionDispatcher built with 16 registers
 * its definitions into the module, which is then exposed as json.
 */
package app.config;

import app.ui6.DefinitionDispatcher;

import org.koin.core.module.Module;

public abstract class JsonConfigHolder {

        public static final Module json;

        static {
                DefinitionDispatcher definitions = new DefinitionDispatcher(16);
                Module module = new Module();
                        definitions.invoke(module);
                json = module;
                }
        }
