/*
 * Builds, draws and handles taps for scripted popup layouts. A layout is built one at a time:
 * createNode starts it and returns its id, the add and begin methods push commands onto the front
 * of its list, and commitNodes puts the list back into call order and appends the layout to the
 * chain of shown layouts. draw runs every frame. handleCommand turns a touch on a text button into
 * a closing layout, and when the close animation ends, runActiveCommand performs that button's
 * action. All chains are singly linked through parent fields.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class PopupScript {
   /**
    * The id that the next createNode hands out. It increases on every call and is never reused.
    */
   public int nextId;
   /**
    * Head of the committed layouts, linked through PileLayout.parent. They are drawn from the head
    * onward, so later layouts draw over earlier ones.
    */
   public PileLayout nodes;
   /**
    * The layout detached from nodes after a button tap while it animates closed. While this is
    * set, handleCommand ignores touches.
    */
   public PileLayout pendingNode;
   /**
    * Cleared by runActiveCommand once nodes is empty.
    */
   public boolean dismissing;
   /**
    * The layout under construction. createNode sets it and commitNodes clears it. The add and
    * begin methods dereference it, so they must run between those two calls.
    */
   public PileLayout currentNode;
   /**
    * The tapped button, whose action runs when pendingNode finishes closing.
    */
   public TextCommand activeCommand;
   /**
    * Popup textures loaded on demand by loadImage, one slot each for indices 0 to 5; imageLoaded
    * marks the slots that have been requested.
    */
   public TiledBitmapTexture[] images;
   public boolean[] imageLoaded;
   /**
    * The id the next text command receives; its cycle is described in addTextCommand.
    */
   public int counter;
   /**
    * The layout that most recently finished closing; it is kept after runActiveCommand clears
    * pendingNode.
    */
   public PileLayout previousNode;
   /**
    * Every add and begin method sets this to the command it just created.
    */
   public ConstraintNode lastCommand;

   /** Layout ids start at 1 (0 means no layout) and button ids at -9999 (0 is no touch zone). */
   public PopupScript() {
      this.images = new TiledBitmapTexture[6];
      this.imageLoaded = new boolean[6];
      this.nextId = 1;
      this.counter = -9999;
   }

   // Reverses the built command list (and each group's children) and appends the layout to the node chain.
   public final void commitNodes() {
      PileLayout layout = this.currentNode;
      ConstraintNode node = layout.firstNode;
      layout.firstNode = null;

      ConstraintNode next;
      // An in-place reversal: each node is popped off the old chain and pushed onto firstNode.
      // Commands were pushed at the front in the order A, B, C, giving the chain C to B to A,
      // which this turns into A to B to C.
      for(; node != null; node = next) {
         next = node.parent;
         layout = this.currentNode;
         node.parent = layout.firstNode;
         layout.firstNode = node;
         // A node whose value is 4 is treated as a LayoutGroup. addTextCommand also pushed that
         // group's children at the front, so they are reversed in the same way.
         if (node.value == 4) {
            LayoutGroup group = (LayoutGroup)node;
            ConstraintNode child = group.firstChild;
            group.firstChild = null;

            while(child != null) {
               ConstraintNode nextChild = child.parent;
               child.parent = group.firstChild;
               group.firstChild = child;
               child = nextChild;
            }
         }
      }

      // Walks to the tail so the new layout is appended, which keeps layouts in commit order. The
      // first committed layout becomes the head.
      layout = this.nodes;
      if (layout != null) {
         while(true) {
            PileLayout sibling = layout.parent;
            if (sibling == null) {
               layout.parent = this.currentNode;
               break;
            }

            layout = sibling;
         }
      } else {
         this.nodes = this.currentNode;
      }

      // Another createNode must run before any more commands are added; calling createNode without
      // commitNodes drops the previous layout unshown.
      this.currentNode = null;
   }

   /**
    * Pushes a ValueCommand with tag 5 and the given limit onto the front of the current layout's
    * list. commitNodes restores the call order later.
    */
   public final void addValueCommand(int limit, int kind) {
      ConstraintNode command = new ValueCommand(kind);
      command.value = 5;
      command.limit = limit;
      this.lastCommand = command;
      PileLayout layout = this.currentNode;
      command.parent = layout.firstNode;
      layout.firstNode = command;
   }

   /**
    * Finishes a close: runs the tapped button's action and then its follow-up command, and resets
    * the closing state in every case. draw calls it when the shrink animation ends, and removeNode
    * calls it when flag 16 is set.
    */
   public final void runActiveCommand() {
      TextCommand command = this.activeCommand;
      if (command != null) {
         int actionCode = command.actionCode;
         // Code 0 means the button has no action, and in that case the follow-up is skipped as
         // well.
         if (actionCode != 0) {
            MenuCommandHandler commands = RENRIRIO_Android_Main.game.commands;
            // Codes 13 and 16 are checked before the switch. Any code that no case matches, such
            // as 7 to 12, 14, 15 or 17, performs no action but still runs the follow-up.
            if (actionCode != 13) {
               if (actionCode != 16) {
                  switch(actionCode) {
                  case 1:
                  case 2: {
                     GameState game = RENRIRIO_Android_Main.game;
                     CoinStoreScreen screen = game.storePanel;
                     int height = game.screenHeight;
                     int width = game.screenWidth;
                     int aspect;
                     if (height > width) {
                        aspect = (height << 14) / width;
                     } else {
                        aspect = (width << 14) / height;
                     }

                     screen.selectedTab = 4;
                     screen.layoutPanel(0);
                     break;
                  }
                  case 3:
                     // When networkState is 0, the no-network dialog is shown instead of starting
                     // the session.
                     if (ConnectivityCheck.networkState() == 0) {
                        RENRIRIO_Android_Main.game.homeScreen.getClass();
                        HintLayer.showNoNetworkDialog();
                     } else {
                        RENRIRIO_Android_Main.game.facebook.initSession();
                     }
                     break;
                  case 4: {
                     MusicPlayer2 effects = RENRIRIO_Android_Main.game.effects;
                     if (effects != null) {
                        effects.stop();
                     }

                     GameState game = RENRIRIO_Android_Main.game;
                     game.effects.play(game.launchSound, 1);
                     RENRIRIO_Android_Main.game.commands.handleCommand(5);
                     RENRIRIO_Android_Main.game.loginWithFacebook(0);
                     break;
                  }
                  case 5: {
                     RENRIRIO_Android_Main.game.storePanel.getClass();
                     GameState game = RENRIRIO_Android_Main.game;
                     CoinStoreScreen screen = game.storePanel;
                     int height = game.screenHeight;
                     int width = game.screenWidth;
                     int aspect;
                     if (height > width) {
                        aspect = (height << 14) / width;
                     } else {
                        aspect = (width << 14) / height;
                     }

                     screen.selectedTab = 4;
                     // Unlike codes 1 and 2, which only set the tab and lay the panel out, this
                     // case also makes the store panel the visible canvas with a transition.
                     game.startTransition(4, 300, 0);
                     GameState current = RENRIRIO_Android_Main.game;
                     current.setCanvas(current.storePanel);
                     break;
                  }
                  case 6:
                     commands.handleCommand(-1);
                     break;
                  default:
                     switch(actionCode) {
                     case 18:
                        RENRIRIO_Android_Main.game.getClass();
                        // Codes 18 to 21 map to the launchSupport arguments 2, 3, 6 and 7
                        // respectively.
                        GameState.launchSupport(2);
                        break;
                     case 19:
                        RENRIRIO_Android_Main.game.getClass();
                        GameState.launchSupport(3);
                        break;
                     case 20:
                        RENRIRIO_Android_Main.game.getClass();
                        GameState.launchSupport(6);
                        break;
                     case 21:
                        RENRIRIO_Android_Main.game.getClass();
                        GameState.launchSupport(7);
                        break;
                     case 22: {
                        GameState state = RENRIRIO_Android_Main.game;
                        state.gameSubMode = 2;
                        state.gameSubMode = 0;
                        state.startTransition(4, 300, 0);
                        state = RENRIRIO_Android_Main.game;
                        SettingsScreen settings = state.settingsScreen;
                        // The current screen is recorded before setCanvas replaces it.
                        settings.previousScreen = state.currentScreen;
                        state.setCanvas(settings);
                        settings = RENRIRIO_Android_Main.game.settingsScreen;
                        settings.rulesGameIndex = 16;
                        settings.scrollFraction = 0;
                        settings.screenState = 6;
                        settings.returnToGameOnBack = true;
                        break;
                     }
                     case 23: {
                        GameState state = RENRIRIO_Android_Main.game;
                        state.gameSubMode = 2;
                        state.gameSubMode = 0;
                        break;
                     }
                     case 24: {
                        GameState state = RENRIRIO_Android_Main.game;
                        state.gameSubMode = 3;
                        state.gameSubMode = 0;
                        break;
                     }
                     }
                  }
               } else {
                  RENRIRIO_Android_Main.game.syncManager.syncUserData(4);
               }
            } else {
               // Any exception from openUrl is swallowed, so the follow-up below still runs and
               // the state reset still happens.
               try {
                  RENRIRIO_Android_Main.activeInstance.openUrl("https://store.example/app/id000000000");
               } catch (Exception e) {
               }
            }

            // The follow-up is a second command id, passed to the game's command handler after the
            // action has run; 0 means there is none.
            int followUp = this.activeCommand.followUp;
            if (followUp != 0) {
               RENRIRIO_Android_Main.game.commands.handleCommand(followUp);
            }
         }
      }

      // dismissing is cleared only when no other layout is still shown.
      if (this.nodes == null) {
         this.dismissing = false;
      }

      // The closed layout becomes previousNode, and clearing pendingNode lets handleCommand accept
      // touches again.
      this.previousNode = this.pendingNode;
      this.pendingNode = null;
      this.activeCommand = null;
   }

   /**
    * Pushes a WaitCommand with tag 2 and the given duration, in the same way as addValueCommand.
    */
   public final void addWaitCommand(int duration, int kind) {
      WaitCommand command = new WaitCommand(kind);
      command.value = 2;
      command.duration = duration;
      this.lastCommand = command;
      PileLayout layout = this.currentNode;
      command.parent = layout.firstNode;
      layout.firstNode = command;
   }

   /**
    * Returns texture 0 to 5, creating the object on first use. A texture whose loaded flag is
    * false is loaded again on each call; one already loaded is returned as is. Any index outside 0
    * to 5 throws ArrayIndexOutOfBoundsException at the first array read.
    */
   public final TiledBitmapTexture loadImage(int index) {
      TiledBitmapTexture[] images = this.images;
      if (images[index] == null || !images[index].loaded) {
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     if (index != 4) {
                        if (index == 5) {
                           if (images[5] == null) {
                              images[5] = new TiledBitmapTexture();
                           }

                           images[5].load("/gen_popup__allow.png");
                        }
                     } else {
                        if (images[4] == null) {
                           images[4] = new TiledBitmapTexture();
                        }

                        images[4].load("/gen_popup__divider_2.png");
                     }
                  } else {
                     if (images[3] == null) {
                        images[3] = new TiledBitmapTexture();
                     }

                     images[3].load("/gen_popup__divider.png");
                  }
               } else {
                  if (images[2] == null) {
                     images[2] = new TiledBitmapTexture();
                  }

                  images[2].load("/gen_popup__button_2.png");
               }
            } else {
               if (images[1] == null) {
                  images[1] = new TiledBitmapTexture();
               }

               images[1].load("/gen_popup__button_1.png");
            }
         } else {
            if (images[0] == null) {
               images[0] = new TiledBitmapTexture();
            }

            images[0].load("/gen_popup__frame.png");
         }
      }

      // This flag is set on every call, including calls that find the texture already loaded.
      this.imageLoaded[index] = true;
      return this.images[index];
   }

   /**
    * Adds a text button to the group at the front of the current layout. When the front node is
    * missing or its value is not 4, a new LayoutGroup is pushed first. Consecutive text commands
    * therefore share one group, and any other command in between starts a new group.
    */
   public final void addTextCommand(int target, int followUp, int actionCode, ActionHandler font, String text) {
      PileLayout layout = this.currentNode;
      ConstraintNode head = layout.firstNode;
      if (head == null || head.value != 4) {
         LayoutGroup group = new LayoutGroup(0);
         group.parent = head;
         layout.firstNode = group;
         head = group;
      }

      int id = this.counter;
      TextCommand command = new TextCommand(0);
      command.value = 3;
      command.target = target;
      command.text = text;
      command.font = font;
      command.textColor = 16777215;
      command.actionCode = actionCode;
      command.followUp = followUp;
      command.id = id;
      this.lastCommand = command;
      // The id is taken before this step. From the start value -9999 the ids run -9998, -9997,
      // and so on up to -9002, then wrap to -9999, so the sequence cycles through 998 values.
      this.counter = (this.counter + 10000) % 998 - 9999;
      // Pushed onto the group's own child list, which stays reversed until commitNodes runs.
      command.parent = ((LayoutGroup)head).firstChild;
      ((LayoutGroup)head).firstChild = command;
   }

   /**
    * Pushes a CardDrawItem with tag 1. The font argument is stored in the field named slot, next
    * to slotIndex.
    */
   public final void addButtonCommand(int slotIndex, int layoutMode, int kind, ActionHandler font, String label) {
      CardDrawItem command = new CardDrawItem(kind);
      command.value = 1;
      command.label = label;
      command.slot = font;
      command.slotIndex = slotIndex;
      command.layoutMode = layoutMode;
      this.lastCommand = command;
      PileLayout layout = this.currentNode;
      command.parent = layout.firstNode;
      layout.firstNode = command;
   }

   /**
    * Pushes a new group at the front. The next addTextCommand fills it, which starts a fresh group
    * even when the previous front node was already a group.
    */
   public final void beginGroup(int kind) {
      ConstraintNode group = new LayoutGroup(kind);
      this.lastCommand = group;
      PileLayout layout = this.currentNode;
      group.parent = layout.firstNode;
      layout.firstNode = group;
   }

   /**
    * Removes the layout with this id. For the closing layout, flag 16 finishes it immediately and
    * runs its command; without that flag, the 200 ms close settings are applied again while its
    * openTime is kept. A committed layout is simply unlinked, with no animation and no command. An
    * unknown id does nothing.
    */
   public final void removeNode(int id, int flags) {
      PileLayout pending = this.pendingNode;
      // createNode stores a layout's id in its flags field, so ids are compared against flags.
      if (pending != null && id == pending.flags) {
         if ((flags & 16) != 0) {
            this.runActiveCommand();
         } else {
            GameState game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
               game.fpsCap = 16;
            }

            pending.cardSize = 200;
            pending.expanded = true;
            pending.compact = false;
         }

      } else {
         PileLayout node = this.nodes;
         if (node != null) {
            if (id == node.flags) {
               // Removing the head moves the start of the chain; removing an inner layout relinks
               // its predecessor. Only the first match is removed.
               this.nodes = node.parent;
            } else {
               while(true) {
                  PileLayout sibling = node.parent;
                  if (sibling == null) {
                     return;
                  }

                  if (sibling.flags == id) {
                     node.parent = sibling.parent;
                     return;
                  }

                  node = sibling;
               }
            }
         }
      }
   }

   /**
    * Looks for the id in the closing layout first and then along the chain, gives the layout fixed
    * bounds, and lays it out immediately. An unknown id does nothing.
    */
   public final void layoutNode(int id, int left, int top, int width, int height) {
      PileLayout pending = this.pendingNode;
      PileLayout node;
      if (pending != null && id == pending.flags) {
         node = pending;
      } else {
         PileLayout next;
         for(node = this.nodes; node != null; node = next) {
            if (node.flags == id) {
               break;
            }

            next = node.parent;
         }
      }

      if (node != null) {
         node.hasCustomBounds = true;
         node.offsetLeft = left;
         node.offsetTop = top;
         node.customWidth = width;
         node.customHeight = height;
         node.layout();
      }
   }

   /**
    * Starts a new layout as currentNode and returns the id used later by removeNode and
    * layoutNode. The defaults are marginScale 15, a dim of 160 and a 1000 ms fade-in; flag 8
    * raises marginScale to 60.
    */
   public final int createNode(int stateFlags) {
      int id = this.nextId;
      this.nextId = id + 1;
      PileLayout layout = new PileLayout();
      layout.flags = id;
      layout.parent = null;
      layout.stateFlags = stateFlags;
      layout.marginScale = 15;
      if ((stateFlags & 8) != 0) {
         layout.marginScale = 60;
      }

      layout.firstNode = null;
      layout.extent = 160;
      layout.hasCustomBounds = false;
      layout.cardSpacing = 1000;
      this.currentNode = layout;
      return id;
   }

   /**
    * Draws the script popups over the current screen, once per frame after the screen: every
    * committed layout, then the one closing after a button tap. A layout is laid out on its first
    * frame and again when the screen turns. extent dims the screen behind it (0 = no dim), and it
    * fades in over cardSpacing ms; the closing one shrinks away over cardSize ms and then its
    * command runs.
    */
   public final void draw() {
      for (PileLayout layout = this.nodes; layout != null; layout = layout.parent) {
         drawLayout(layout);
      }

      PileLayout closing = this.pendingNode;
      if (closing != null) {
         // Uses the same int-truncated uptime that is stored in openTime, so the difference stays
         // correct even when the int value wraps around.
         int elapsed = (int) android.os.SystemClock.uptimeMillis() - closing.openTime;
         // Once cardSize ms have passed, the layout is not drawn again, and runActiveCommand
         // clears pendingNode in the same frame.
         if (elapsed >= closing.cardSize) {
            this.runActiveCommand();
         } else {
            drawLayout(closing);
         }
      }
   }

   public final void drawLayout(PileLayout layout) {
      GameState game = RENRIRIO_Android_Main.game;
      int now = (int) android.os.SystemClock.uptimeMillis();
      // The layout is laid out again when it has never been laid out (totalWidth is 0), or when
      // its landscape field no longer equals screenHeight > screenWidth.
      if (layout.totalWidth == 0 || layout.landscape != game.screenHeight > game.screenWidth) {
         layout.layout();
      }
      // An openTime of 0 means the layout has not been drawn yet, so the first frame starts its
      // fade-in.
      if (layout.openTime == 0) {
         layout.openTime = now;
      }
      int elapsed = now - layout.openTime;
      // Fade in while opening, shrink and fade out while closing; both in fx14.
      int progress = 16384;
      if (layout.expanded) {
         // Example while closing with cardSize 200: at 50 ms, progress is 16384 − 819200/200,
         // which is 12288 (75%), and it reaches 0 at 200 ms. Example while opening with
         // cardSpacing 1000: at 250 ms, progress is 4096 (25%). A cardSize of 0 or less closes at
         // once.
         progress = layout.cardSize <= 0 ? 0 : 16384 - (elapsed << 14) / layout.cardSize;
      } else if (elapsed < layout.cardSpacing) {
         progress = (elapsed << 14) / layout.cardSpacing;
      }
      // Clamps a close that has run past cardSize. The opening branch cannot exceed 16384, because
      // it only computes while elapsed is below cardSpacing.
      if (progress < 0) {
         progress = 0;
      }
      // While the layout animates, fpsCap is lowered to 16 if it is higher, in the same way as in
      // removeNode.
      if (progress < 16384 && 16 < game.fpsCap) {
         game.fpsCap = 16;
      }
      if (layout.extent > 0) {
         // The dim scales with progress: an extent of 160 at progress 8192 gives 80.
         game.fillScreen(layout.extent * progress >> 14);
      }
      int savedAlpha = game.renderer.alpha;
      // Alpha from 0 to 255 follows progress; for example, 12288 gives 191. The previous alpha is
      // restored at the end.
      game.renderer.alpha = 255 * progress >> 14;
      int cx = layout.pos_x + layout.totalWidth / 2;
      int cy = layout.pos_y + layout.totalHeight / 2;
      // The fx14 zoom factor, multiplied by layout.scale. A closing layout shrinks from full size
      // toward half size (8192 + progress/2, so progress 0 gives 8192); an opening layout stays at
      // full size and only fades. The long multiplication keeps scale × 16384 from overflowing an
      // int.
      int zoom = (int) ((long) layout.scale * (layout.expanded ? 8192 + (progress >> 1) : 16384) >> 14);
      // cx and cy are the centre of the layout, so the zoom is applied around the centre.
      game.renderer.applyTransform(zoom, zoom, cx << 14, cy << 14, 0);
      TiledBitmapTexture frame = this.loadImage(0);
      // The last argument is 0 whenever stepSize or frame.height is 0, which also avoids dividing
      // by a zero height.
      game.drawScaledTiled(frame, layout.pos_x, layout.pos_y, layout.totalWidth, layout.totalHeight,
              frame.width, frame.height, frame.width / 3, frame.height / 3, 1, 16777215, layout.stepSize > 0 && frame.height > 0 ? (layout.stepSize * 2 << 14) / frame.height : 0);
      // The command nodes are drawn in list order, and the value each apply returns advances y for
      // the next node, starting from clip_x.
      int y = layout.clip_x;
      for (ConstraintNode node = layout.firstNode; node != null; node = node.parent) {
         y += node.apply(layout, true, layout.clip_y, y, layout.contentWidth, layout.stepSize);
      }
      // Pairs with applyTransform above so that later drawing is not zoomed.
      game.renderer.popMatrix();
      game.renderer.alpha = savedAlpha;
   }

   /**
    * A touch id from the game: when it is a button of a shown layout, that layout starts closing
    * with the button as activeCommand, and true is returned.
    */
   public final boolean handleCommand(int id) {
      // Touches are ignored while a layout is closing, so at most one button action is ever
      // pending.
      if (this.pendingNode != null) {
         return false;
      }
      PileLayout previous = null;
      // previous trails layout so that a matched layout can be unlinked from the middle of the
      // chain. The first match in chain order wins.
      for (PileLayout layout = this.nodes; layout != null; previous = layout, layout = layout.parent) {
         TextCommand command = findCommand(layout.firstNode, id);
         if (command != null) {
            if (previous == null) {
               this.nodes = layout.parent;
            } else {
               previous.parent = layout.parent;
            }
            // Fully detached, so draw's walk along the chain no longer reaches it; from now on it
            // is drawn only as pendingNode.
            layout.parent = null;
            this.pendingNode = layout;
            this.activeCommand = command;
            layout.cardSize = 200;
            layout.expanded = true;
            layout.compact = false;
            // The close timer starts now; drawLayout measures the 200 ms shrink from this
            // openTime.
            layout.openTime = (int) android.os.SystemClock.uptimeMillis();
            GameState game = RENRIRIO_Android_Main.game;
            game.effects.play(game.selectSound, 1);
            return true;
         }
      }
      return false;
   }

   /**
    * A depth-first search along a command list and into each group's children. It returns the
    * first TextCommand with this id, or null when nothing matches, including for an empty list.
    */
   public static TextCommand findCommand(ConstraintNode node, int id) {
      for (; node != null; node = node.parent) {
         if (node instanceof TextCommand && ((TextCommand) node).id == id) {
            return (TextCommand) node;
         }
         if (node instanceof LayoutGroup) {
            TextCommand found = findCommand(((LayoutGroup) node).firstChild, id);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
