package network;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import ti0.d_2;
import ti0.e_2;

public interface ThemeDefaults {
   default CoroutineDispatcher defaultColors() {
      return Dispatchers.getDefault();
   }

   /**
    * Typography always comes from d_2.y, never from the shared colors default.
    */
   default CoroutineDispatcher defaultTypography() {
      // the shared default is read first; its value is not used here
      e_2 defaultInstance = Dispatchers.getDefault();
      return d_2.y;
   }
}
