/*
 * Holds four untyped fields whose meaning depends on the constructor used, and each method only
 * works in its matching mode. In ring-buffer mode, times and items are parallel long and Object
 * arrays, head is the oldest slot and size is the entry count; push, poll, pollUntil, grow and
 * clear work there. In grid mode, times is a String of bit flags, items is a byte array, head is
 * the row count and size is the width, used by setCell and markNeighbors. In undo mode, times is a
 * Board, items is a list of MoveRecord snapshots, head is the current index and size caps the
 * history. Calling a method in the wrong mode throws ClassCastException.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class MoveHistory {
    public Object times;
    public Object items;
    public int head;
    public int size;

    public MoveHistory() {
        this.times = new long[10];
        this.items = new Object[10];
    }

    public MoveHistory(int ignored) {
    }

    public MoveHistory(int head, float[] t, float[] v, int s) {
        this.head = head;
        // The lengths are compared as longs, so the products cannot overflow int: 6 times and 4
        // values pass, because 12 equals 12.
        io.bidmachine.media3.common.util.a.b((((long) t.length) * 2) == (((long) v.length) * 3));
        this.times = t;
        this.items = v;
        this.size = s;
    }

    /**
     * Reads a header of three shorts (record count, head, and one ignored value), then that many
     * history records, then two more records that are applied to the table and to storage in that
     * order, mirroring save.
     */
    public void load(InputStream is, Board storage, int flags) {
        Board table = (Board) this.times;
        ArrayList<MoveRecord> undoHistory = (ArrayList<MoveRecord>) this.items;
        short stackSize = 0;
        try {
            // If the header read fails, stackSize stays 0 and no history is read, but the two
            // trailing records are still read from the stream.
            stackSize = (short) RENRIRIO_Android_Main.game.readShort(is);
            this.head = (short) RENRIRIO_Android_Main.game.readShort(is);
            RENRIRIO_Android_Main.game.readShort(is);
        } catch (Exception whatever) {
        }

        undoHistory.clear();
        MoveRecord oc;
        for (int i = 0; i < stackSize; i++) {
            oc = new MoveRecord(table);
            oc.read(flags, is);
            undoHistory.add(oc);
        }
        oc = new MoveRecord(table);
        oc.read(flags, is);
        oc.applyTo(table);
        oc.read(flags, is);
        oc.applyTo(storage);
    }

    /**
     * Writes the record count, count minus one as the head regardless of this.head, and the cap,
     * then every snapshot and two final records holding the table and then storage.
     */
    public void save(SaveFileWriter os, Board storage) {
        Board table = (Board) this.times;
        ArrayList<MoveRecord> undoHistory = (ArrayList<MoveRecord>) this.items;
        short stackSize = (short) undoHistory.size();
        try {
        RENRIRIO_Android_Main.game.writeShort(os, stackSize);
        RENRIRIO_Android_Main.game.writeShort(os, stackSize - 1);
        RENRIRIO_Android_Main.game.writeShort(os, (short) this.size);
        } catch (Exception whatever) {}
        for (int i = undoHistory.size() - stackSize; i < undoHistory.size(); i++) {
            undoHistory.get(i).write(os);
        }
        // One record is reused: it is written from the table, then refilled from storage and
        // written again, matching load's two applyTo calls.
        MoveRecord oc = new MoveRecord(table);
        oc.write(os);
        storage.copyInto(oc.data);
        oc.update();
        oc.write(os);
    }

    /**
     * Timestamps must strictly increase: pushing a time at or before the last entry clears the
     * buffer first, so pushing 100 after 100 leaves only the new entry.
     */
    public synchronized void push(long j, Object obj) {
        int i;
        if (this.size > 0) {
            i = (this.head + this.size) - 1;
            int last = i % ((Object[]) this.items).length;
            if (j <= ((long[]) this.times)[last]) {
                clear();
            }
        }
        grow();
        // The slot wraps modulo capacity, so head 8, size 1 and capacity 10 place the new entry at
        // index 9.
        i = (this.head + this.size) % ((Object[]) this.items).length;
        ((long[]) this.times)[i] = j;
        ((Object[]) this.items)[i] = obj;
        this.size++;
    }

    /**
     * Only items are nulled, and stale times stay in the array but are never read because size is
     * 0.
     */
    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        Arrays.fill((Object[]) this.items, null);
    }

    /**
     * When the buffer is full, capacity doubles and the ring is unrolled so the oldest entry lands
     * at index 0. With capacity 10 and head 7, slots 7 to 9 move to 0 to 2 and slots 0 to 6 move
     * to 3 to 9.
     */
    public void grow() {
        int length = ((Object[]) this.items).length;
        if (this.size >= length) {
            int i = length * 2;
            long[] newTimes = new long[i];
            Object[] newItems = new Object[i];
            int tail = length - this.head;
            System.arraycopy((long[]) this.times, this.head, newTimes, 0, tail);
            System.arraycopy((Object) (Object[]) this.items, this.head, (Object) newItems, 0, tail);
            if (this.head > 0) {
                System.arraycopy((long[]) this.times, 0, newTimes, tail, this.head);
                System.arraycopy((Object) (Object[]) this.items, 0, (Object) newItems, tail, this.head);
            }
            this.times = newTimes;
            this.items = newItems;
            this.head = 0;
        }
    }

    /**
     * A negative row wraps by the row count and shifts the column by 4 - ((rows + 4) % 8), and a
     * negative column wraps by the width and shifts the row in the same way. The stored byte is
     * bit (8 - i4) of character i3, so i4 = 1 tests mask 128 and i4 = 8 tests mask 1.
     */
    public void setCell(int i, int i2, int i3, int i4) {
        int width = this.size;
        if (i < 0) {
            i += this.head;
            i2 += 4 - ((this.head + 4) % 8);
        }
        if (i2 < 0) {
            i2 += width;
            i += 4 - ((width + 4) % 8);
        }
        int i5 = ((((String) this.times).charAt(i3) & (1 << (8 - i4))) != 0 ? 1 : 0);
        ((byte[]) this.items)[i2 + (i * width)] = (byte) i5;
    }

    /**
     * Pending is incremented only when earlier snapshots exist and this one is not merged. The
     * trim test uses the old head, so with a cap of 500 the list reaches 501 entries, and after
     * that each new snapshot drops the oldest.
     */
    public void saveSnapshot(boolean merge) {
        ArrayList<MoveRecord> undoHistory = (ArrayList<MoveRecord>) this.items;
        if (undoHistory.size() > 0 && !merge) RENRIRIO_Android_Main.game.tableGame.incrementPending();
        RENRIRIO_Android_Main.game.tableGame.extraScore();
        undoHistory.add(new MoveRecord((Board) this.times));
        if (head >= this.size) undoHistory.remove(0);
        head = undoHistory.size() - 1;
        undoHistory.get(head).merged = merge;
    }

    /**
     * Removes entries from the head while their time is at or before j and returns the last one
     * removed, or null. With z false, one later entry is also taken if it lies closer to j than
     * the previous one. For j = 100 and times 90 and 104, both are removed and 104 is returned.
     */
    public Object pollUntil(long j, boolean z) {
        Object obj = null;
        long previousDiff = Long.MAX_VALUE;
        while (true) {
            if (this.size <= 0) {
                break;
            }
            long diff = j - ((long[]) this.times)[this.head];
            if (diff < 0 && (z || (-diff) >= previousDiff)) {
                break;
            }
            obj = removeHead();
            previousDiff = diff;
        }
        return obj;
    }

    public synchronized Object poll() {
        Object removeHead;
        if (this.size == 0) {
            removeHead = null;
        } else {
            removeHead = removeHead();
        }
        return removeHead;
    }

    public synchronized Object pollBefore(long j) {
        return pollUntil(j, true);
    }

    /**
     * The vacated slot is nulled so the array does not keep the removed object, and head advances
     * modulo capacity.
     */
    public Object removeHead() {
        io.bidmachine.media3.common.util.a.i(this.size > 0);
        Object obj = ((Object[]) this.items)[this.head];
        ((Object[]) this.items)[this.head] = null;
        this.head = (this.head + 1) % ((Object[]) this.items).length;
        this.size--;
        return obj;
    }

    public synchronized int size() {
        return this.size;
    }

    /**
     * Undoes the last game action. If the action has a score associated with it, award the amount
     * of undo difference to the player animated by score fly.
     */
    public int undo(boolean b) {
        ArrayList elements = (ArrayList) this.items;
        // Head 0 is the first snapshot, which is never removed.
        if (head == 0) {
            return 4; // nothing left to undo
        }

        int oldScore = 0;
        // The score is sampled before the board is restored, so the later difference measures what
        // the undo changed.
        if (b) {
            oldScore = RENRIRIO_Android_Main.game.tableGame.scoreTotal(0, 0, 0, 0, 16384, 16384, 16384, 0, true);
            // Elapsed seconds since actionStartTime, or 0 when the clock has not been started.
            int time = (RENRIRIO_Android_Main.game.tableGame.actionStartTime == 0) ? 0 : (RENRIRIO_Android_Main.game.tableGame.playTime - RENRIRIO_Android_Main.game.tableGame.actionStartTime) / 1000;
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent bundle = EventLogBuffer.createSnapshot("game_action:completed");
                bundle.putString("action_type", "undo");
                bundle.putLong(RENRIRIO_Android_Main.game.tableGame.actionCount, "action_num");
                bundle.putLong(time, "action_time");
                bundle.putLong(RENRIRIO_Android_Main.game.tableGame.scorePerUndo, "action_score");
                bundle.send();
            }
            RENRIRIO_Android_Main.game.tableGame.actionCount++;
            RENRIRIO_Android_Main.game.tableGame.undoCount++;
            RENRIRIO_Android_Main.game.tableGame.actionStartTime = RENRIRIO_Android_Main.game.tableGame.playTime;
        } else {
            RENRIRIO_Android_Main.game.tableGame.tapCount--;
        }

        // The snapshot at head is removed before stepping back, which relies on saveSnapshot
        // keeping head at the last index.
        elements.remove(head);
        Object previousItem = elements.get(--head);

        ((MoveRecord) previousItem).applyTo((Board) this.times);

        if (b) {
            int newScore = RENRIRIO_Android_Main.game.tableGame.scoreTotal(0, 0, 0, 0, 16384, 16384, 16384, 0, true);

            int scoreOffset = RENRIRIO_Android_Main.game.tableGame.scorePerUndo;

            // With scorePerUndo 5, a score falling from 120 to 100 shows one flyer of -15, while a
            // rise from 100 to 130 shows separate flyers of 30 and 5.
            if (newScore - oldScore <= 0) {
                RENRIRIO_Android_Main.game.tableGame.addFlyer(newScore - oldScore + scoreOffset, 0, 0, 0);
            } else {
                RENRIRIO_Android_Main.game.tableGame.addFlyer(newScore - oldScore, 0, 0, 0);
                RENRIRIO_Android_Main.game.tableGame.addFlyer(scoreOffset, 0, 0, 0);
            }

            RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.moveUndoSound, 50);
            if (RENRIRIO_Android_Main.game.vibrationEnabled) RENRIRIO_Android_Main.activeInstance.vibrate();
        }

        // successfully undone
        return 1;
    }

    /**
     * Sets eight cells from bits 1 to 8 of character i3, covering rows i-2 to i and columns i2-2
     * to i2. Negative offsets are wrapped by setCell.
     */
    public void markNeighbors(int i, int i2, int i3) {
        setCell(i - 2, i2 - 2, i3, 1);
        setCell(i - 2, i2 - 1, i3, 2);
        setCell(i - 1, i2 - 2, i3, 3);
        setCell(i - 1, i2 - 1, i3, 4);
        setCell(i - 1, i2, i3, 5);
        setCell(i, i2 - 2, i3, 6);
        setCell(i, i2 - 1, i3, 7);
        setCell(i, i2, i3, 8);
    }

    /**
     * Grid mode: head is the row count and size is the width, so cells are stored row-major in a
     * head times size byte array.
     */
    public MoveHistory(int head, int size, String flags, String values) {
        this.head = head;
        this.times = flags;
        this.items = new byte[head * size];
        this.size = size;
    }

    /**
     * Head starts at -1 so that the first saveSnapshot records the initial board at index 0, which
     * undo never removes. Size caps the history at 500.
     */
    public MoveHistory(Board table) {
        this.items = new ArrayList<MoveRecord>();
        this.times = table;
        this.head = -1;
        this.size = 500;
        new MoveRecord(table);
        this.saveSnapshot(false);
    }
}
