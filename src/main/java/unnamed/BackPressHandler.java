/*
 * Sends the system back press into the game: when the activity has a GL surface and a game exists,
 * code 2 goes to handleInput and then to handleCommand.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class BackPressHandler extends OnBackPressedCallback {
   public final int mode;
   public final RENRIRIO_Android_Main activity;

   public BackPressHandler(RENRIRIO_Android_Main activity, int mode) {
      // Created enabled, so back presses are caught as soon as the callback is registered.
      super(true);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      RENRIRIO_Android_Main activity = this.activity;
      // Both branches do the same work, so every mode value behaves alike.
      switch(this.mode) {
         case 0:
            if(activity.glSurface != null) {
               GameState game = RENRIRIO_Android_Main.game;
               if(game != null) {
                  game.handleInput(2);
                  game.handleCommand(2);
               }
            }
            return;
         default:
            if(activity.glSurface != null) {
               GameState game = RENRIRIO_Android_Main.game;
               if(game != null) {
                  game.handleInput(2);
                  game.handleCommand(2);
               }
            }
            return;
      }
   }
}
