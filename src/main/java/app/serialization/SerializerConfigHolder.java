/*
 * Builds a Koin module once, when the class loads. A DefinitionDispatcher built with 15 registers
 * its definitions into the module, which is then exposed as serializer.
 */
package app.serialization;

import app.ui6.DefinitionDispatcher;

import org.koin.core.module.Module;

public abstract class SerializerConfigHolder {

        public static final Module serializer;

        static {
                DefinitionDispatcher definitions = new DefinitionDispatcher(15);
                Module module = new Module();
                        definitions.invoke(module);
                serializer = module;
                }
        }
