package app.config2;

import app.lambdas2.CaseDispatchLambda;

public abstract class JsonConfig {
   public static final org.koin.core.module.Module JSON;

   static {
      // JSON is built once at class load: case 7 configures a fresh module.
      CaseDispatchLambda declaration = new CaseDispatchLambda(7);
      org.koin.core.module.Module module = new org.koin.core.module.Module();
      declaration.invoke(module);
      JSON = module;
   }
}
