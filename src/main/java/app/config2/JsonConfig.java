/*
 * Builds one shared nk0.a_2 module at class load by running a CaseDispatchLambda configured with 7
 * over it.
 */
package app.config2;

import app.lambdas2.CaseDispatchLambda;

public abstract class JsonConfig {
   public static final nk0.a_2 JSON;

   static {
      CaseDispatchLambda declaration = new CaseDispatchLambda(7);
      nk0.a_2 module = new nk0.a_2();
      declaration.invoke(module);
      JSON = module;
   }
}
