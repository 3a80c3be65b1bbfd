package network;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public interface ThemeDefaults {
   default CoroutineDispatcher defaultColors() {
      return Dispatchers.getDefault();
   }

   /**
    * Typography always comes from the IO dispatcher, never from the shared colors default.
    */
   default CoroutineDispatcher defaultTypography() {
      // the shared default is read first; its value is not used here
      CoroutineDispatcher defaultInstance = Dispatchers.getDefault();
      return Dispatchers.getIO();
   }
}
