/*
 * Implements a two-phase solitaire on a grid of sixteen piles fed from deck pile 16, with removed
 * cards going to pile 17. In the placing phase, cardFlags and cardFlagsForMove send each deck drag
 * or grid tap to tryPlaceCard. tryPlaceCard checks the face-card groups, moves the deck's top card
 * and reports through its return bits whether play can go on. In the pairing phase, the same two
 * methods remove a lone ten or two grid cards whose ranks add up to ten. pileFlag(0) holds the
 * phase and is switched by tryPlaceCard and cardFlags; onStartDrag copies it into turnPhase to
 * show a tip on each change. computeBonusFlags reports a stuck board (8) or piles 0-11 all showing
 * face cards (16).
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Piles 0-15 form the 4x4 grid and pile 16 is the deck. Removed cards go to pile 17. Jacks belong
 * to piles 0-3, queens to 4-7 and kings to 8-11. pileFlag(0) selects the placing phase (0) or the
 * pairing phase (1).
 */
public final class ChineseSolitaireRules extends TableGame {
   /**
    * Copy of pileFlag(0) kept by onStartDrag: 0 for placing, 1 for pairing, and -1 set by
    * computeScoreState, so the next onStartDrag sees a change whichever phase is current and may
    * show its tip.
    */
   public byte turnPhase;

   public ChineseSolitaireRules() {
      int[] firstLimits = new int[]{0, 0, 999999};
      int[] secondLimits = new int[]{0, 0, 999999};
      // Nineteen slots: 0-15 are the grid, 16 the deck, 17 the removed cards and 18 the pile later
      // named as dealSource.
      CardLayout layout = new CardLayout(19, 11);
      ((Slot[])layout.slots)[0] = new Slot(8193, 1000, 1000);
      ((Slot[])layout.slots)[1] = new Slot(8193, 4000, 1000);
      ((Slot[])layout.slots)[2] = new Slot(8193, 1000, 2000);
      ((Slot[])layout.slots)[3] = new Slot(8193, 4000, 2000);
      ((Slot[])layout.slots)[4] = new Slot(8193, 2000, 0);
      ((Slot[])layout.slots)[5] = new Slot(8193, 3000, 0);
      ((Slot[])layout.slots)[6] = new Slot(8193, 2000, 3000);
      ((Slot[])layout.slots)[7] = new Slot(8193, 3000, 3000);
      ((Slot[])layout.slots)[8] = new Slot(8193, 1000, 0);
      ((Slot[])layout.slots)[9] = new Slot(8193, 4000, 0);
      ((Slot[])layout.slots)[10] = new Slot(8193, 1000, 3000);
      ((Slot[])layout.slots)[11] = new Slot(8193, 4000, 3000);
      ((Slot[])layout.slots)[12] = new Slot(8193, 2000, 1000);
      ((Slot[])layout.slots)[13] = new Slot(8193, 3000, 1000);
      ((Slot[])layout.slots)[14] = new Slot(8193, 2000, 2000);
      ((Slot[])layout.slots)[15] = new Slot(8193, 3000, 2000);
      ((Slot[])layout.slots)[16] = new Slot(2228288, 0, 0);
      ((Slot[])layout.slots)[17] = new Slot(2228232, 732805820, 0);
      ((Slot[])layout.slots)[18] = new Slot(2228300, 2500, 732805821);
      Board board = new Board(19, 1, 1);
      Card faceDown = new Card(false, (byte)0, (byte)0);
      Card faceUp = new Card(true, (byte)0, (byte)0);
      // The deck is built as 51 face-down cards under one face-up card, so only its top card shows
      // at the start.
      board.addCard(16, 51, faceDown);
      board.addCard(16, 1, faceUp);
      // Flag 0 starts at 0, the placing phase.
      board.flags[0] = 0;
      this.configure(layout, board, 1, 5000, 4000, 7, 0, 10304, firstLimits, secondLimits, (int[])null, 0, 90);
      // With rankEnabled, onBoardReady replaces the positions set above with its alternate layout.
      if (RENRIRIO_Android_Main.game.rankEnabled) {
         this.onBoardReady();
      }

      this.dealSource = 18;
   }

   /**
    * Fills the entry at statIndex with the fixed states 12, -1 and 7 and returns the next index,
    * so callers can fill consecutive entries one after another.
    */
   public static int initCardState(AbTestStats[] stats, int statIndex) {
      AbTestStats stat = stats[statIndex];
      stat.stateA = 12;
      stat.stateB = -1;
      stat.stateC = 7;
      return statIndex + 1;
   }

   @Override
   public final long pileOffsetAt(CardPile pile, int rowIndex, int pileIndex) {
      // Only rowIndex 16, the deck pile, gets a nonzero offset (992); every other pile returns 0.
      return (long)rowIndex == 16L ? 992L : 0L;
   }

   /**
    * Labels piles 0-3, 4-7 and 8-11 with characters 10, 11 and 12 of rankChars, one character for
    * each face-card group.
    */
   @Override
   public final int computeScoreState(boolean restoring) {
      int pile;
      for(pile = 0; pile <= 3; ++pile) {
         this.setSlotLabel(pile, RENRIRIO_Android_Main.game.rankChars.charAt(10));
      }

      for(pile = 4; pile <= 7; ++pile) {
         this.setSlotLabel(pile, RENRIRIO_Android_Main.game.rankChars.charAt(11));
      }

      for(pile = 8; pile <= 11; ++pile) {
         this.setSlotLabel(pile, RENRIRIO_Android_Main.game.rankChars.charAt(12));
      }

      // -1 matches neither phase, so a restore through onStartDrag always rederives turnPhase from
      // pileFlag(0).
      this.turnPhase = -1;
      if (restoring) {
         this.onStartDrag();
      } else {
         // A fresh deal starts in the placing phase; if activeSprites holds entries, its first one
         // is removed and showMessage is set.
         this.turnPhase = 0;
         if (RENRIRIO_Android_Main.game.activeSprites.size() != 0 && RENRIRIO_Android_Main.game.activeSprites.size() != 0) {
            RENRIRIO_Android_Main.game.showMessage = true;
            Action head = (Action)RENRIRIO_Android_Main.game.activeSprites.get(0);
            RENRIRIO_Android_Main.game.activeSprites.remove(0);
         }
      }

      this.autoFillSlot();
      this.setScoring(2000, 0, 0, 250, 0, 150, 900);
      return 0;
   }

   @Override
   public final int countFaceUp() {
      int total = 0;

      int pile;
      for(pile = 0; pile <= 3; ++pile) {
         if (!this.isPileLocked(pile) && this.cardAt(pile).rank == 11) {
            total += this.pileSize(pile);
         }
      }

      for(pile = 4; pile <= 7; ++pile) {
         if (!this.isPileLocked(pile) && this.cardAt(pile).rank == 12) {
            total += this.pileSize(pile);
         }
      }

      for(pile = 8; pile <= 11; ++pile) {
         if (!this.isPileLocked(pile) && this.cardAt(pile).rank == 13) {
            total += this.pileSize(pile);
         }
      }

      return total;
   }

   @Override
   public final void onStartDrag() {
      // In silentMode nothing is updated, so turnPhase keeps its old value.
      if (!this.silentMode) {
         boolean notify;
         // While a script runs and has flagged a board change, that flag is consumed here and the
         // tip it would trigger is suppressed.
         if (RENRIRIO_Android_Main.game.scriptRunner.running && RENRIRIO_Android_Main.game.scriptRunner.boardChanged) {
            RENRIRIO_Android_Main.game.scriptRunner.boardChanged = false;
            notify = false;
         } else {
            notify = true;
         }

         // turnPhase follows pileFlag(0). A message appears only on a phase change, when this
         // gameType's bit is set in flagBits and the camera is not paused.
         if (this.pileFlag(0) == 1) {
            if (this.turnPhase != 1 && (RENRIRIO_Android_Main.game.flagBits[0] >> this.gameType & 1) != 0 && !RENRIRIO_Android_Main.game.tableGame.paused && notify) {
               this.showTip(1, RENRIRIO_Android_Main.game.strings.getString(62));
            }

            this.turnPhase = 1;
            return;
         }

         if (this.turnPhase != 0 && (RENRIRIO_Android_Main.game.flagBits[0] >> this.gameType & 1) != 0 && !RENRIRIO_Android_Main.game.tableGame.paused && notify) {
            this.showTip(1, RENRIRIO_Android_Main.game.strings.getString(61));
         }

         this.turnPhase = 0;
      }

   }

   @Override
   public final int evaluateTarget(int from, int to, int used, int lowestRank) {
      // For the deck only its top card's coordinates are used; other piles use card 0.
      int toIndex = to == 16 ? this.pileSize(to) - 1 : 0;
      int fromIndex = from == 16 ? this.pileSize(from) - 1 : 0;
      int dx = this.cardX(to, toIndex) - this.cardX(from, fromIndex);
      int dy = this.cardY(to, toIndex) - this.cardY(from, fromIndex);
      // With used nonzero the result is a positive key. dx is mirrored when used is negative, and
      // negative offsets wrap by adding 10000, except dy from the deck, which is mirrored instead.
      // dy weighs 10000 times dx unless dy is 0 or the target is the deck. Example: dx -1000, dy
      // 0, used 1 gives 9000 + 1 = 9001.
      if (used != 0) {
         if (used < 0) {
            dx = -dx;
         }

         if (dx < 0) {
            dx += 10000;
         }

         if (dy < 0) {
            if (from == 16) {
               dy = -dy;
            } else {
               dy += 10000;
            }
         }

         return (dy != 0 && to != 16 ? dx + dy * 10000 : dx) + 1;
      }
      // Otherwise, a negative lowestRank mirrors dy. A grid target combines |dx| and the wrapped
      // dy through MathUtils.mulAdd when dy is nonzero or the source is the deck; every other case
      // returns 0.
      if (lowestRank < 0)
         dy = -dy;
      if (to != 16) {
         if (dx < 0)
            dx = -dx;
         if (dy < 0)
            dy += 10000;
         if (dy != 0 || from == 16)
            return MathUtils.mulAdd(dy, 10000, dx, 1);
      }
      return 0;
   }

   @Override
   public final int findAutoTarget(CardMove move) {
      // No automatic target is ever proposed.
      return -1;
   }

   @Override
   public final boolean isTapIgnored(int src, int dst, boolean isDrop) {
      // In the pairing phase, a drop is handled only between piles 0-14, and a drop onto, or a tap
      // on, an unlocked card below rank 11 returns false. In the placing phase, true comes only
      // for a locked pile 0-14, which is the drop target when isDrop is set.
      if (this.pileFlag(0) == 1) {
         if (isDrop) {
            if (dst < 0 || dst >= 15 || src < 0 || src >= 15) {
               return false;
            }

            if (!this.isPileLocked(dst) && this.cardAt(dst).rank < 11) {
               return false;
            }
         } else if (!this.isPileLocked(src) && this.cardAt(src).rank < 11) {
            return false;
         }
      } else {
         if (isDrop) {
            src = dst;
         }

         if (src < 0 || src >= 15 || this.isPileLocked(src)) {
            return false;
         }
      }

      return true;
   }

   public final int tryPlaceCard(int pile, boolean moveWholeRun) {
      // Only a locked pile accepts the deck's top card; any other pile is refused with 132.
      if (!this.isPileLocked(pile)) {
         return 132;
      } else {
         byte rank = this.cardAt(16).rank;
         int firstPile = 8;
         // placedFlag 2 marks a placed face card and is ORed into each later result; it drops to 0
         // for other ranks, which may go on any locked pile.
         int placedFlag = 2;
         // Kings, queens and jacks each belong to their own group of four piles.
         if (13 == rank) {
            if (pile < 8 || pile > 11) {
               this.showTip(1, RENRIRIO_Android_Main.game.strings.getString(59));
               return 128;
            }
         } else if (12 == this.cardAt(16).rank) {
            if (pile < 4 || pile > 7) {
               this.showTip(1, RENRIRIO_Android_Main.game.strings.getString(60));
               return 128;
            }
         } else if (11 == this.cardAt(16).rank) {
            if (pile < 0 || pile > 3) {
               this.showTip(1, RENRIRIO_Android_Main.game.strings.getString(58));
               return 128;
            }
         } else {
            placedFlag = 0;
         }

         // Face cards move with flag 32 added to 1; other cards move with 1 alone.
         int moveFlag = 32;
         if (moveWholeRun) {
            this.moveRun(16, pile, 1, (placedFlag == 0 ? 0 : moveFlag) | 1);
         } else {
            this.moveCards(16, this.pileSize(16) - 1, pile, (placedFlag == 0 ? 0 : moveFlag) | 1);
         }

         // The scan acts on the first card of rank 11 or higher left in the deck; if none remains,
         // the result is 66 and no phase is checked.
         for(int cardIndex = 0; cardIndex < this.pileSize(16); ++cardIndex) {
            if (this.pileCardAt(16, cardIndex).rank >= 11) {
               // The pairing phase (pileFlag(0) == 1) starts only when no grid pile 0-15 is
               // locked; a single locked pile keeps the placing phase.
               this.setPileFlag(0, 1);

               for(int slot = 0; slot <= 15; ++slot) {
                  if (this.isPileLocked(slot)) {
                     this.setPileFlag(0, 0);
                     break;
                  }
               }

               // Brings turnPhase in line with the phase just set and may show the phase tip.
               this.onStartDrag();
               if (this.pileFlag(0) != 1) {
                  // Still placing: the deck's top is moved onto the deck itself and the new top is
                  // checked. Rank 10 or less, or a face card whose group has a locked pile, gives
                  // 64 | placedFlag; a face card with no locked pile in its group gives 72 |
                  // placedFlag. Example: a king placed with a queen next and piles 4-7 all
                  // unlocked gives 72 | 2 = 74.
                  this.moveRun(16, 16, 1, 1);
                  this.autoFillSlot();
                  if (this.cardAt(16).rank <= 10) {
                     return 64 | placedFlag;
                  }

                  if (13 != this.cardAt(16).rank) {
                     if (12 == this.cardAt(16).rank) {
                        firstPile = 4;
                     } else if (11 == this.cardAt(16).rank) {
                        firstPile = 0;
                     } else {
                        firstPile = -1;
                     }
                  }

                  for(int slot = firstPile; slot < firstPile + 4; ++slot) {
                     if (this.isPileLocked(slot)) {
                        return 64 | placedFlag;
                     }
                  }

                  return 72 | placedFlag;
               }

               // In the pairing phase the result is 64 | placedFlag when some grid pile shows a
               // ten or two distinct grid piles add up to ten, else 72 | placedFlag.
               for(int first = 0; first <= 15; ++first) {
                  if (this.cardAt(first).rank == 10) {
                     return 64 | placedFlag;
                  }

                  for(int second = 0; second <= 15; ++second) {
                     if (first != second && this.cardAt(first).rank + this.cardAt(second).rank == 10) {
                        return 64 | placedFlag;
                     }
                  }
               }

               return 72 | placedFlag;
            }
         }

         return 66;
      }
   }

   public final void autoFillSlot() {
      if (!this.isPileLocked(16) && this.cardAt(16).faceUp) {
         int pile;
         switch(this.cardAt(16).rank) {
         case 11:
            for(pile = 0; pile <= 3 && !this.isPileLocked(pile); ++pile) {
            }

            return;
         case 12:
            for(pile = 4; pile <= 7 && !this.isPileLocked(pile); ++pile) {
            }

            return;
         case 13:
            for(pile = 8; pile <= 11 && !this.isPileLocked(pile); ++pile) {
            }

            return;
         default:
         }
      }
   }

   /**
    * True only when none of grid piles 0-15 is locked; isLegalMove, tryPlaceCard, cardFlags and
    * computeBonusFlags all branch on it.
    */
   public final boolean isSlotsEmpty() {
      for(int pile = 0; pile <= 15; ++pile) {
         if (this.isPileLocked(pile)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void onBoardReady() {
      // Both layouts keep the same grid arrangement. With rankEnabled the grid shifts 1000 to the
      // left and the deck moves from x 0 to x 4000, to the right of the grid; slots 17 and 18 keep
      // the same place in both.
      if (RENRIRIO_Android_Main.game.rankEnabled) {
         ((Slot[])this.layout.slots)[0].setPosition(0, 1000);
         ((Slot[])this.layout.slots)[1].setPosition(3000, 1000);
         ((Slot[])this.layout.slots)[2].setPosition(0, 2000);
         ((Slot[])this.layout.slots)[3].setPosition(3000, 2000);
         ((Slot[])this.layout.slots)[4].setPosition(1000, 0);
         ((Slot[])this.layout.slots)[5].setPosition(2000, 0);
         ((Slot[])this.layout.slots)[6].setPosition(1000, 3000);
         ((Slot[])this.layout.slots)[7].setPosition(2000, 3000);
         ((Slot[])this.layout.slots)[8].setPosition(0, 0);
         ((Slot[])this.layout.slots)[9].setPosition(3000, 0);
         ((Slot[])this.layout.slots)[10].setPosition(0, 3000);
         ((Slot[])this.layout.slots)[11].setPosition(3000, 3000);
         ((Slot[])this.layout.slots)[12].setPosition(1000, 1000);
         ((Slot[])this.layout.slots)[13].setPosition(2000, 1000);
         ((Slot[])this.layout.slots)[14].setPosition(1000, 2000);
         ((Slot[])this.layout.slots)[15].setPosition(2000, 2000);
         ((Slot[])this.layout.slots)[16].setPosition(4000, 0);
         ((Slot[])this.layout.slots)[17].setPosition(732805820, 0);
         ((Slot[])this.layout.slots)[18].setPosition(2500, 732805821);
      } else {
         ((Slot[])this.layout.slots)[0].setPosition(1000, 1000);
         ((Slot[])this.layout.slots)[1].setPosition(4000, 1000);
         ((Slot[])this.layout.slots)[2].setPosition(1000, 2000);
         ((Slot[])this.layout.slots)[3].setPosition(4000, 2000);
         ((Slot[])this.layout.slots)[4].setPosition(2000, 0);
         ((Slot[])this.layout.slots)[5].setPosition(3000, 0);
         ((Slot[])this.layout.slots)[6].setPosition(2000, 3000);
         ((Slot[])this.layout.slots)[7].setPosition(3000, 3000);
         ((Slot[])this.layout.slots)[8].setPosition(1000, 0);
         ((Slot[])this.layout.slots)[9].setPosition(4000, 0);
         ((Slot[])this.layout.slots)[10].setPosition(1000, 3000);
         ((Slot[])this.layout.slots)[11].setPosition(4000, 3000);
         ((Slot[])this.layout.slots)[12].setPosition(2000, 1000);
         ((Slot[])this.layout.slots)[13].setPosition(3000, 1000);
         ((Slot[])this.layout.slots)[14].setPosition(2000, 2000);
         ((Slot[])this.layout.slots)[15].setPosition(3000, 2000);
         ((Slot[])this.layout.slots)[16].setPosition(0, 0);
         ((Slot[])this.layout.slots)[17].setPosition(732805820, 0);
         ((Slot[])this.layout.slots)[18].setPosition(2500, 732805821);
      }

   }

   @Override
   public final int computeBonusFlags() {
      // stuck starts true, and each branch clears it when a move remains.
      boolean stuck = true;
      int pile;
      // Pairing: not stuck when an unlocked pile shows a ten, when two unlocked piles add up to
      // ten, or when any grid pile is locked.
      if (this.pileFlag(0) == 1) {
         for(pile = 0; pile <= 15; ++pile) {
            if (!this.isPileLocked(pile) && this.cardAt(pile).rank == 10) {
               stuck = false;
               break;
            }

            for(int other = 0; other <= 15; ++other) {
               if (pile != other && !this.isPileLocked(pile) && !this.isPileLocked(other) && this.cardAt(pile).rank + this.cardAt(other).rank == 10) {
                  stuck = false;
                  break;
               }
            }
         }

         if (stuck && !this.isSlotsEmpty()) {
            stuck = false;
         }
      } else if (!this.isPileLocked(16) && this.cardAt(16).rank > 10) {
         pile = -1;
         if (13 == this.cardAt(16).rank) {
            pile = 8;
         } else if (12 == this.cardAt(16).rank) {
            pile = 4;
         } else if (11 == this.cardAt(16).rank) {
            pile = 0;
         }

         for(int slot = pile; slot < pile + 4; ++slot) {
            if (this.isPileLocked(slot)) {
               stuck = false;
               break;
            }
         }
      } else {
         stuck = false;
      }

      // 8 reports a stuck board; otherwise the result is 16 only when piles 0-11 are all unlocked
      // and each shows rank 11 or higher, else 0.
      if (stuck) {
         return 8;
      } else {
         for(pile = 0; pile <= 11; ++pile) {
            if (this.isPileLocked(pile)) {
               return 0;
            }

            if (this.cardAt(pile).rank < 11) {
               return 0;
            }
         }

         return 16;
      }
   }

   @Override
   public final boolean isLegalMove(int src, int dst, boolean dragging) {
      // Piles 18 and 17 are never sources; the deck is one only while some grid pile is locked.
      if (src == 18) {
         return false;
      } else if (src == 17) {
         return false;
      } else {
         return src != 16 || !this.isSlotsEmpty();
      }
   }

   @Override
   public final int hintMoveCode(int src, int dst) {
      // Every hint query returns 132, the value this class uses for refused moves.
      return 132;
   }

   @Override
   public final int cardFlags(int pile, int cardIndex) {
      // Pairing: a tap on the deck while a grid pile is locked switches back to placing, moves the
      // deck's top onto the deck and returns 64. A ten on the grid goes straight to pile 17 (64),
      // another unlocked card below rank 11 returns 32, and anything else returns 132.
      if (this.pileFlag(0) == 1) {
         if (cardIndex < 0) {
            return 132;
         } else if (pile > 15) {
            if (pile == 16 && !this.isSlotsEmpty()) {
               this.setPileFlag(0, 0);
               this.onStartDrag();
               // silentMode is saved and restored around moveRun, so this one move is never made
               // silently.
               boolean wasSilent = this.silentMode;
               this.silentMode = false;
               this.moveRun(pile, pile, 1, 1);
               this.silentMode = wasSilent;
               this.autoFillSlot();
               return 64;
            } else {
               return 132;
            }
         } else if (!this.isPileLocked(pile) && this.pileCardAt(pile, cardIndex).rank < 11) {
            if (this.pileCardAt(pile, cardIndex).rank == 10) {
               this.moveRun(pile, 17, 1, 1);
               return 64;
            } else {
               return 32;
            }
         } else {
            return 132;
         }
      } else if (pile == 16 && !this.isPileLocked(16) && cardIndex == this.pileSize(16) - 1) {
         return 32;
      } else {
         return pile >= 0 && pile <= 15 && this.isPileLocked(pile) ? 288 : 132;
      }
   }

   @Override
   public final int cardFlagsForMove(int from, int cardIndex, int to) {
      // Pile 18 never accepts a drop.
      if (to == 18) {
         return 132;
      } else if (this.pileFlag(0) == 1) {
         // A pairing drop needs two distinct unlocked grid piles; a source above 15 returns 132
         // and other failures 128.
         if (from > 15) {
            return 132;
         } else if (to <= 15 && !this.isPileLocked(from) && !this.isPileLocked(to) && from != to) {
            // Two cards whose ranks add up to ten are removed together.
            if (this.cardAt(to).rank + this.cardAt(from).rank == 10) {
               // The source card is first moved onto the target, then the target's top two cards
               // go to pile 17 together.
               this.moveCards(from, 0, to, 0);
               this.moveRun(to, 17, 2, 1);
               return 64;
            } else {
               return 132;
            }
         } else {
            return 128;
         }
      } else {
         // Placing: a drop from the deck onto a grid pile goes through tryPlaceCard, but in
         // silentMode it is refused with 128.
         if (from == 16) {
            if (this.silentMode) {
               return 128;
            }

            if (to >= 0 && to <= 15) {
               return this.tryPlaceCard(to, false);
            }
         }

         // Tapping a grid pile (to equal to from) places the deck's top card there through
         // moveRun.
         return to >= 0 && to <= 15 && to == from ? this.tryPlaceCard(to, true) : 132;
      }
   }
}
