/*
 * Builds the single MappingRegistry once, when the class loads. A LambdaDispatcher created with 16
 * receives it, and only then is it published as container.
 */
package app.di4;

import app.config.settings.MappingRegistry;
import app.music.LambdaDispatcher;

public abstract class AppModules {

  public static final MappingRegistry container;

     static {
      LambdaDispatcher dispatcher = new LambdaDispatcher(16);
      MappingRegistry singleton = new MappingRegistry();
      dispatcher.invoke(singleton);
      container = singleton;
   }

}
