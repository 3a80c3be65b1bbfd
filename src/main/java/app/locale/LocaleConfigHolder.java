/*
 * Builds a Koin module once, when the class loads. A DefinitionDispatcher built with 17 registers
 * its definitions into the module, which is then exposed as format.
 */
package app.locale;

import app.ui6.DefinitionDispatcher;

import org.koin.core.module.Module;

public abstract class LocaleConfigHolder {

        public static final Module format;

        static {
                DefinitionDispatcher definitions = new DefinitionDispatcher(17);
                Module module = new Module();
                        definitions.invoke(module);
                format = module;
                }
        }
