/*
 * Sets up the layout and rules of two solitaire games on TableGame, chosen by variant. Variant 1
 * builds four foundations (piles 0–3), seven tableau piles (4–10) and slot 11. Any other value
 * builds a nine-slot layout, in which pile 0 collects finished runs, pile 1 deals and piles 2–8
 * form the tableau; the overrides apply its rules under variant 0. The constructor passes the
 * layout, board and step tables to configure. The overrides then read pileSize, pileCardAt and
 * cardAt and change piles through moveRun and moveCards. altMode is the state the methods share.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public class SolitaireVariant2 extends TableGame {
   /**
    * Every override switches on this: 0 gets the nine-slot rules, and any other value gets the
    * twelve-slot rules.
    */
   public final int variant;
   /**
    * In variant 1 this selects the scoring table and whether tableau builds match colour or suit.
    * In variant 0 it records whether the last computeBonusFlags call removed a run.
    */
   public boolean altMode;

   public SolitaireVariant2(int variant) {
      this.variant = variant;
      switch(variant) {
         case 1: {
            int[] thirdSteps = new int[]{66, 131, 150, 999999};
            int[] firstSteps = new int[]{0, 140, 999999};
            int[] secondSteps = new int[]{0, 99999999};
            // Twelve slots: foundations 0–3 in a row at y 0, tableau 4–10 spaced 1000 apart at y
            // 1100, and slot 11.
            CardLayout cardlayout = new CardLayout(12, 11);
            Slot[] slots = (Slot[]) cardlayout.slots;
            slots[0] = new Slot(163841, 1500, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[1] = new Slot(163841, 2500, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[2] = new Slot(163841, 3500, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[3] = new Slot(163841, 4500, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[4] = new Slot(786498, 0, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[5] = new Slot(786498, 1000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[6] = new Slot(786498, 2000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[7] = new Slot(786498, 3000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[8] = new Slot(786498, 4000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[9] = new Slot(786498, 5000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[10] = new Slot(786498, 6000, 1100);
            slots = (Slot[]) cardlayout.slots;
            slots[11] = new Slot(2228300, 3500, 732805821);
            // Every slot is filled before configure receives the layout and the board.
            Board board = createStockLayout();
            this.configure(cardlayout, board, 1, 7000, 3700, 9, 0, 164114, firstSteps, secondSteps, thirdSteps, 4, 90);
            // Foundations and tableau piles are touched, but slot 11 is not.
            for(int pileIndex = 0; pileIndex <= 3; ++pileIndex)
               this.touchSlot(pileIndex);

            for(int pileIndex = 4; pileIndex <= 10; ++pileIndex)
               this.touchSlot(pileIndex);

            // One label character for each foundation.
            this.setSlotLabel(0, '$');
            this.setSlotLabel(1, '%');
            this.setSlotLabel(2, '^');
            this.setSlotLabel(3, '&');
            this.altMode = true;
            // Deals come from slot 11 here, and from pile 1 in the nine-slot layout.
            this.dealSource = 11;
            return;
         }
         default: {
            int[] thirdSteps = new int[]{66, 131, 150, 999999};
            int[] firstSteps = new int[]{0, 140, 999999};
            int[] secondSteps = new int[]{102, 99999999};
            CardLayout cardlayout = new CardLayout(9, 11);
            Slot[] slots = (Slot[]) cardlayout.slots;
            GameState game = RENRIRIO_Android_Main.game;
            // RENRIRIO_Android_Main.game must already exist. Slot 0 sits at y 3000 on a screen
            // taller than it is wide, and at y 2000 otherwise.
            slots[0] = new Slot(2228228, 0, game.screenWidth > game.screenHeight ? 2000 : 3000);
            slots = (Slot[]) cardlayout.slots;
            slots[1] = new Slot(2228288, 0, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[2] = new Slot(786498, 1000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[3] = new Slot(786498, 2000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[4] = new Slot(786498, 3000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[5] = new Slot(786498, 4000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[6] = new Slot(786498, 5000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[7] = new Slot(786498, 6000, 0);
            slots = (Slot[]) cardlayout.slots;
            slots[8] = new Slot(786498, 7000, 0);
            // Pile 1 gets a hidden entry with argument 24. Each tableau pile column+2 gets a
            // hidden entry whose argument is its column number (0–6), then a shown entry with
            // argument 1.
            Board cardgrid = new Board(9, 0, 1);
            Card hidden = new Card(false, (byte)0, (byte)0);
            Card shown = new Card(true, (byte)0, (byte)0);
            cardgrid.addCard(1, 24, hidden);

            for(int column = 0; column <= 6; ++column) {
               cardgrid.addCard(column + 2, column, hidden);
               cardgrid.addCard(column + 2, 1, shown);
            }

            this.configure(cardlayout, cardgrid, 1, 8000, 4000, 15, 0, 1056786, firstSteps, secondSteps, thirdSteps, 2, 90);
            // The positions set above already match onBoardReady's arrangement without rank, so
            // only the rank arrangement needs this call.
            if(RENRIRIO_Android_Main.game.rankEnabled) {
               this.onBoardReady();
            }

            for(int pileIndex = 2; pileIndex <= 8; ++pileIndex) {
               this.touchSlot(pileIndex);
            }

            // Tableau piles are touched first and then pile 1; pile 0 is not touched.
            this.touchSlot(1);
            this.dealSource = 1;
            return;
         }
      }
   }

   private void resetState() {
   }

   /**
    * Builds the twelve-pile board for variant 1. Pile 4 gets one shown entry with argument 1, and
    * piles 5–10 each get a hidden entry with argument 1–6 followed by a shown entry with argument
    * 5. Piles 0–3 and 11 stay empty.
    */
   public static Board createStockLayout() {
      Board cardgrid = new Board(12, 0, 1);
      Card hidden = new Card(false, (byte)0, (byte)0);
      Card shown = new Card(true, (byte)0, (byte)0);
      cardgrid.addCard(4, 1, shown);

      for(int column = 1; column < 7; ++column) {
         cardgrid.addCard(column + 4, column, hidden);
         cardgrid.addCard(column + 4, 5, shown);
      }

      return cardgrid;
   }

   /**
    * Sets width 20, offset -1 and gap 15 on slots[idx] and returns idx + 1, so that calls can step
    * through an array: idx 2 returns 3. A null entry or an index out of range throws.
    */
   public static int configureWideSlot(AbTestStats[] slots, int idx) {
      AbTestStats slot = slots[idx];
      slot.width = 20;
      slot.offset = -1;
      slot.gap = 15;
      return idx + 1;
   }

   /**
    * Works like configureWideSlot but with width 14 and gap 9; it also returns idx + 1.
    */
   public static int configureNarrowSlot(AbTestStats[] slots, int idx) {
      AbTestStats slot = slots[idx];
      slot.width = 14;
      slot.offset = -1;
      slot.gap = 9;
      return idx + 1;
   }

   /**
    * Spacing for the card at cardIndex, derived from stackOffset. Face-up tableau cards get the
    * full step and face-down ones a quarter, so 40 gives 40 and 10; the shifts round down.
    */
   @Override
   public final long pileOffsetAt(CardPile pile, int pileType, int cardIndex) {
      switch(this.variant) {
         case 0:
            if(pileType == 1) {
               // In variant 0, cards at index 2, 9, 16 and 23 of pile type 1 get half the step.
               // The deal pile therefore shows in groups of seven, one group for each deal across
               // the seven tableau piles.
               if(cardIndex >= 2 && (cardIndex - 2) % 7 == 0) {
                  return (long)(this.stackOffset >> 1);
               }
            } else if(pileType != 0) {
               return (long)(pile.getCard(cardIndex).faceUp?this.stackOffset:this.stackOffset >> 2);
            } else if(cardIndex % 13 == 12) {
               return (long)(this.stackOffset >> 1);
            }

            return 0L;
         default:
            // Variant 1 spaces only the tableau piles 4–10; foundations and slot 11 stack with no
            // offset.
            if(pileType >= 4 && pileType <= 10) {
               return (long)(pile.getCard(cardIndex).faceUp?this.stackOffset:this.stackOffset >> 2);
            } else {
               return 0L;
            }
      }
   }

   @Override
   public final int computeScoreState(boolean forceRecalc) {
      // Returns 0 in every case; only the table passed to setScoring changes. Variant 0 also
      // clears altMode, and variant 1 picks one of its two tables by altMode.
      switch(this.variant) {
         case 0:
            this.altMode = false;
            this.setScoring(1000, 0, -5, 125, 0, 480, 1800);
            return 0;
         default:
            if(this.altMode) {
               this.setScoring(1000, 0, -5, 90, 0, 255, 1080);
            } else {
               this.setScoring(1000, 0, -5, 80, 0, 210, 1140);
            }

            return 0;
      }
   }

   @Override
   public final int countFaceUp() {
      switch(this.variant) {
         case 0:
            // The argument is the last collecting pile: pile 0 in variant 0, and foundations up to
            // 3 in variant 1.
            return this.countCardsUpTo(0);
         default:
            return this.countCardsUpTo(3);
      }
   }

   @Override
   public final int evaluateTarget(int idx1, int cardIndex1, int idx2, int cardIndex2) {
      switch(this.variant) {
         case 0:
            return pileDistance(1, -1, idx1, cardIndex1, idx2, cardIndex2);
         default:
            return pileDistance(-1, -1, idx1, cardIndex1, idx2, cardIndex2);
      }
   }

   @Override
   public final int findAutoTarget(CardMove hint) {
      // A result of -1 means no target; variant 1 never offers one.
      int target = -1;
      switch(this.variant) {
         case 0:
            if(hint.pile >= 2 && hint.pile <= 8) {
               byte rank = this.pileCardAt(hint.pile, hint.index).rank;
               byte suit = this.pileCardAt(hint.pile, hint.index).suit;
               boolean isRun = true;

               // the moved cards must form a descending run of one suit
               for(int idx = hint.index + 1; idx < this.pileSize(hint.pile); ++idx) {
                  if(this.pileCardAt(hint.pile, idx).suit != suit) {
                     isRun = false;
                  }

                  // The card at idx must be (idx - hint.index) ranks below the picked card.
                  // Picking a 9 at index 3 needs a 7 at index 5.
                  if(this.pileCardAt(hint.pile, idx).rank != rank - idx + hint.index) {
                     isRun = false;
                  }
               }

               if(isRun) {
                  int bestLength = 0;

                  // pick the pile whose top run would continue the moved run the longest
                  for(int pile = 2; pile <= 8; ++pile) {
                     int size = this.pileSize(pile);
                     int length = 0;

                     // Counts, from the top card down, how far a face-up run of the same suit
                     // climbs from rank+1. Moving a 9 of hearts onto a pile that ends Q, J, 10 of
                     // hearts gives length 3. Only a strictly longer run replaces the best one, so
                     // on a tie the lower pile wins.
                     for(int idx = size - 1; idx >= 0 && this.pileCardAt(pile, idx).faceUp && this.pileCardAt(pile, idx).suit == suit && this.pileCardAt(pile, idx).rank == rank + size - idx; --idx) {
                        ++length;
                     }

                     if(length > bestLength) {
                        target = pile;
                        bestLength = length;
                     }
                  }
               }
            }

            return target;
         default:
            return -1;
      }
   }

   @Override
   public void onBoardReady() {
      // Variants other than 0 fall through to the empty default, and their slots keep their
      // positions.
      switch(this.variant) {
         case 0:
            GameState game = RENRIRIO_Android_Main.game;
            // With rank enabled, slots 0 and 1 move to x 7000 and the tableau starts at x 0.
            // Otherwise slots 0 and 1 sit at x 0 and the tableau starts at 1000. Slot 0's height
            // follows the constructor's landscape rule.
            if(game.rankEnabled) {
               ((Slot[]) this.layout.slots)[0].setPosition(7000, game.screenWidth > game.screenHeight?2000:3000);
               ((Slot[]) this.layout.slots)[1].setPosition(7000, 0);

               for(int slot = 2; slot < 9; ++slot) {
                  ((Slot[]) this.layout.slots)[slot].setPosition((slot - 2) * 1000, 0);
               }
            } else {
               ((Slot[]) this.layout.slots)[0].setPosition(0, game.screenWidth > game.screenHeight?2000:3000);

               for(int slot = 1; slot < 9; ++slot) {
                  ((Slot[]) this.layout.slots)[slot].setPosition((slot - 1) * 1000, 0);
               }
            }
         default:
      }
   }

   @Override
   public final int computeBonusFlags() {
      switch(this.variant) {
         case 0:
            // When pile 0 holds all 52 cards the result is 16; otherwise each call removes at most
            // one run.
            if(this.pileSize(0) == 52) {
               return 16;
            } else {
               piles:
               for(int pile = 2; pile <= 8; ++pile) {
                  if(this.pileSize(pile) >= 13) {
                     // the top 13 cards must be a face-up run of one suit
                     for(int idx = this.pileSize(pile) - 2; idx >= this.pileSize(pile) - 13; --idx) {
                        if(this.pileCardAt(pile, idx + 1).rank != this.pileCardAt(pile, idx).rank - 1 || this.pileCardAt(pile, idx + 1).suit != this.pileCardAt(pile, idx).suit || !this.pileCardAt(pile, idx).faceUp) {
                           continue piles;
                        }
                     }

                     // The card under the run can only exist when the pile has more than 13 cards.
                     // It is checked before the run leaves, so that the same-pile move can be
                     // applied afterwards when that card is face down.
                     boolean flag = false;
                     if(this.pileSize(pile) > 13 && !this.pileCardAt(pile, this.pileSize(pile) - 14).faceUp) {
                        flag = true;
                     }

                     this.moveRun(pile, 0, 13, 33);
                     if(flag) {
                        this.moveRun(pile, pile, 1, 1);
                     }

                     this.altMode = true;
                     return 0;
                  }
               }

               // With no complete run, altMode is cleared, so it shows whether this call removed a
               // run.
               if(this.altMode) {
                  this.altMode = false;
               }

               return 0;
            }
         default:
            // Variant 1 leaves the work to autoCollect.
            return this.autoCollect(3, 1);
      }
   }

   @Override
   public final boolean isLegalMove(int pile, int cardIndex, boolean notifyOnFail) {
      switch(this.variant) {
         case 0:
            // Variant 0: pile 0 is never legal, and pile 1 is legal only while isPileLocked(1) is
            // false. Other piles pass unless they are locked and a negative cardIndex arrives with
            // notifyOnFail set.
            if(pile != 0 && (pile != 1 || !this.isPileLocked(1))) {
               return !this.isPileLocked(pile) || cardIndex >= 0 || !notifyOnFail;
            }

            return false;
         default:
            if(pile == 11) {
               return false;
            }

            // Variant 1: slot 11 is never legal. A negative cardIndex with notifyOnFail set is
            // refused on foundations 0–3 and on locked piles.
            return cardIndex >= 0 || !notifyOnFail || !this.isPileLocked(pile) && (pile < 0 || pile > 3);
      }
   }

   @Override
   public final int hintMoveCode(int pile, int cardIndex) {
      switch(this.variant) {
         case 0:
            return 128;
         default:
            // Only the top card of a tableau pile (index above 3) is sent up. An ace goes to the
            // foundation that mapButtonCode gives for its suit. After the move, the same-pile move
            // runs if the source pile is not locked.
            if(pile > 3 && this.isTopCard(pile, cardIndex)) {
               byte rank = this.pileCardAt(pile, cardIndex).rank;
               if(rank == 1) {
                  this.moveRun(pile, TableGame.mapButtonCode(this.pileCardAt(pile, cardIndex).suit), 1, 33);
                  if(!this.isPileLocked(pile)) {
                     this.moveRun(pile, pile, 1, 1);
                  }

                  return 66;
               }

               // Any other card goes to the first unlocked foundation, counting up from 0, that
               // has its suit and a top one rank lower; a 5 goes onto a 4.
               for(int foundation = 0; foundation <= 3; ++foundation) {
                  if(!this.isPileLocked(foundation) && this.cardAt(foundation).sameSuit(this.pileCardAt(pile, cardIndex)) && this.cardAt(foundation).rank + 1 == this.pileCardAt(pile, cardIndex).rank) {
                     this.moveRun(pile, foundation, 1, 33);
                     if(!this.isPileLocked(pile)) {
                        this.moveRun(pile, pile, 1, 1);
                     }

                     return 66;
                  }
               }
            }

            return 132;
      }
   }

   @Override
   public final int cardFlags(int pile, int cardIndex) {
      switch(this.variant) {
         case 0:
            if(cardIndex >= 0 && pile != 0) {
               if(pile == 1) {
                  if(this.isPileLocked(1)) {
                     return 132;
                  }

                  // Dealing is refused while any tableau pile is locked, and tip string 69 is
                  // shown.
                  for(int pileIndex = 2; pileIndex <= 8; ++pileIndex) {
                     if(this.isPileLocked(pileIndex)) {
                        this.showTip(5, RENRIRIO_Android_Main.game.strings.getString(69));
                        return 128;
                     }
                  }

                  // deal one stock card onto each tableau pile, fewer if the stock runs short
                  int target = 2;
                  int last = 8;
                  // With fewer than seven cards left, last becomes size + 1, so 3 cards deal to
                  // piles 2, 3 and 4. Each move checks pile 1 again first.
                  if(this.pileSize(1) - 7 < 0) {
                     last = this.pileSize(1) + 1;
                  }

                  while(target <= last) {
                     if(!this.isPileLocked(1)) {
                        this.moveRun(1, target, 1, 1);
                     }

                     ++target;
                  }

                  // In silent mode each deal also advances the game's tickCount.
                  if(this.silentMode) {
                     ++RENRIRIO_Android_Main.game.tableGame.tickCount;
                  }

                  return 68;
               }

               // Any other tableau pile answers 32 while it is not locked.
               if(!this.isPileLocked(pile)) {
                  return 32;
               }
            }

            return 132;
         default:
            // Variant 1: only unlocked piles above 3 answer 32.
            return pile > 3 && !this.isPileLocked(pile)?32:132;
      }
   }

   @Override
   public final int cardFlagsForMove(int srcIndex, int destListType, int pileType) {
      switch(this.variant) {
         case 0:
            // In variant 0, srcIndex is the source pile (tableau only, so above 1), destListType
            // is the picked card's index in it and pileType is the target pile. The picked card
            // must be face up.
            if(srcIndex > 1 && this.pileCardAt(srcIndex, destListType).faceUp) {
               // Piles 0 and 1 never accept a dragged run.
               if(pileType == 1 || pileType == 0) {
                  return 128;
               }

               // Each card above the picked one must be one rank lower than the card under it and
               // of the same suit; otherwise the result is 132.
               for(int idx = destListType + 1; idx < this.pileSize(srcIndex); ++idx) {
                  if(this.pileCardAt(srcIndex, idx - 1).rank != this.pileCardAt(srcIndex, idx).rank + 1 || !this.pileCardAt(srcIndex, idx - 1).sameSuit(this.pileCardAt(srcIndex, idx))) {
                     return 132;
                  }
               }

               // The run moves to a locked target, or onto a top card one rank higher of any suit,
               // such as a 7 onto an 8. Afterwards a face-down top card left on the source gets
               // the same-pile move.
               if(this.isPileLocked(pileType) || this.pileCardAt(srcIndex, destListType).rank == this.cardAt(pileType).rank - 1) {
                  this.moveCards(srcIndex, destListType, pileType, 0);
                  if(!this.isPileLocked(srcIndex) && !this.cardAt(srcIndex).faceUp) {
                     this.moveRun(srcIndex, srcIndex, 1, 1);
                  }

                  return 68;
               }

               return 128;
            }

            return 132;
         default:
            int flags = 128;
            // In variant 1 any face-up card may lead a move, carrying the cards above it. Slot 11
            // as a target and a face-down picked card give 132.
            if(pileType == 11 || !this.pileCardAt(srcIndex, destListType).faceUp) {
               flags = 132;
            } else if(pileType <= 3) {
               // Foundations take only a top card. A locked foundation takes the ace that
               // mapButtonCode maps to it; otherwise the card must share the suit of the
               // foundation's bottom card and be one rank above its top.
               if(this.isTopCard(srcIndex, destListType) && (this.isPileLocked(pileType)
                     ? this.pileCardAt(srcIndex, destListType).rank == 1 && TableGame.mapButtonCode(this.pileCardAt(srcIndex, destListType).suit) == pileType
                     : this.pileCardAt(srcIndex, destListType).sameSuit(this.pileCardAt(pileType, 0)) && this.pileCardAt(srcIndex, destListType).rank == this.cardAt(pileType).rank + 1)) {
                  if(this.altMode) {
                     flags = this.scoreMove(3, 1, srcIndex, destListType, pileType) | 66;
                  } else {
                     flags = 2097218;
                  }

                  this.moveCards(srcIndex, destListType, pileType, 32);
                  // When the same-pile move returns true, undoCount rises. countAction then runs
                  // directly, unless fast mode is off and an AdManager exists; in that case the
                  // closed-card ad is requested instead, tagged 0, 1 or 2 by branch.
                  if(!this.isPileLocked(srcIndex) && this.moveRun(srcIndex, srcIndex, 1, 1)) {
                     ++this.undoCount;
                     if(!GameState.isFastModeActive()) {
                        AdManager plugin = RENRIRIO_Android_Main.game.adManager;
                        if(plugin != null) {
                           plugin.showAdByInternalId("yuk_closedcard", new EventDispatcher(this, 7));
                        } else {
                           this.countAction();
                        }
                     } else {
                        this.countAction();
                     }
                  }
               }
            } else {
               // Kings move only to a locked pile.
               if(this.pileCardAt(srcIndex, destListType).rank == 13) {
                  if(!this.isPileLocked(pileType)) {
                     return flags;
                  }

                  this.moveCards(srcIndex, destListType, pileType, 0);
                  // This repeats the foundation branch's follow-up: undoCount rises, then the
                  // closed-card ad or countAction runs.
                  if(!this.isPileLocked(srcIndex) && this.moveRun(srcIndex, srcIndex, 1, 1)) {
                     ++this.undoCount;
                     if(!GameState.isFastModeActive()) {
                        AdManager plugin = RENRIRIO_Android_Main.game.adManager;
                        if(plugin != null) {
                           plugin.showAdByInternalId("yuk_closedcard", new EventDispatcher(this, 7));
                        } else {
                           this.countAction();
                        }
                     } else {
                        this.countAction();
                     }
                  }
               } else {
                  // Any other card needs an unlocked target whose top is one rank higher. altMode
                  // needs a different colour and plain mode the same suit, so in altMode a red 6
                  // can go onto a black 7.
                  if(this.isPileLocked(pileType)) {
                     return flags;
                  }

                  if(this.altMode) {
                     if(this.pileCardAt(srcIndex, destListType).sameColor(this.cardAt(pileType))) {
                        return flags;
                     }
                  } else if(!this.pileCardAt(srcIndex, destListType).sameSuit(this.cardAt(pileType))) {
                     return flags;
                  }

                  if(this.pileCardAt(srcIndex, destListType).rank + 1 != this.cardAt(pileType).rank) {
                     return flags;
                  }

                  this.moveCards(srcIndex, destListType, pileType, 0);
                  if(!this.isPileLocked(srcIndex) && this.moveRun(srcIndex, srcIndex, 1, 1)) {
                     ++this.undoCount;
                     if(!GameState.isFastModeActive()) {
                        AdManager plugin = RENRIRIO_Android_Main.game.adManager;
                        if(plugin != null) {
                           plugin.showAdByInternalId("yuk_closedcard", new EventDispatcher(this, 7));
                        } else {
                           this.countAction();
                        }
                     } else {
                        this.countAction();
                     }
                  }
               }

               // Tableau moves that get this far report 64; a foundation drop that fails keeps
               // 128.
               flags = 64;
            }

            return flags;
      }
   }

   /**
    * Sets only the variant; no layout, board or altMode is set up. RussianSolitaire builds on it.
    */
   public SolitaireVariant2(boolean flag) {
      this.variant = 1;
   }
}
