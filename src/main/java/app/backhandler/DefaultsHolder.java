/*
 * Builds one shared z_2 wrapping a DefaultAction(22), once, when the class is first initialised.
 */
package app.backhandler;

import app.runtime.z_2;

import unnamed.DefaultAction;

public abstract class DefaultsHolder {
   public static final z_2 DEFAULT_CONFIG;

   static {
      DefaultAction defaultAction = new DefaultAction(22);
      DEFAULT_CONFIG = new z_2(defaultAction);
   }
}
