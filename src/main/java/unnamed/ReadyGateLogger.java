/*
 * Combines a one-shot ready gate with a logger and two constructors that compute the flag.
 * markReady and awaitReady share the flag under the object's monitor: markReady sets it once and
 * wakes every waiter. log always writes warnings and errors, but debug output only while the flag
 * is true. One constructor derives the flag from the first bytes of a media sample, taking
 * branches on a 2-bit header type; another passes an application context and looper to the
 * bidmachine helpers and leaves the flag false. mode is fixed at construction, but no method acts
 * differently for any mode.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

public final class ReadyGateLogger {
    /**
     * markReady and awaitReady read and write this field only while holding this object's monitor.
     */
    public boolean ready;
    public final int mode;

    public ReadyGateLogger(int mode) {
        this.mode = mode;
    }

    public ReadyGateLogger(Context context, Looper looper, io.bidmachine.media3.common.util.s clock, int mode) {
        this.mode = mode;
        // Both branches do the same work, so mode changes only the stored field, and ready stays
        // false.
        switch (mode) {
            case 5:
                Context applicationContext = context.getApplicationContext();
                new io.bidmachine.u1(applicationContext, false);
                clock.a(looper, null);
                return;
            default:
                Context appContext = context.getApplicationContext();
                new io.bidmachine.u1(appContext, false);
                clock.a(looper, null);
                return;
        }
    }

    public ReadyGateLogger(boolean ready, int mode) {
        this.mode = mode;
        this.ready = ready;
    }

    /**
     * Fixes mode at 3 and sets ready from up to four header bytes of the sample.
     */
    public ReadyGateLogger(io.bidmachine.media3.container.o parser, io.bidmachine.media3.container.q sample)
            throws io.bidmachine.media3.container.p {
        this.mode = 3;
        int sampleKind = sample.a;
        ByteBuffer byteBuffer = sample.b;
        boolean hasFlag = false;
        io.bidmachine.media3.common.util.a.b(sampleKind == 6 || sampleKind == 3);
        // Buffers shorter than four bytes give a shorter array; with 2 bytes remaining, header has
        // length 2.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] header = new byte[min];
        // Reading through a read-only view leaves the sample buffer's own position where it was.
        byteBuffer.asReadOnlyBuffer().get(header);
        io.bidmachine.media3.common.util.p bits = new io.bidmachine.media3.common.util.p(header, min);
        parser.getClass();
        io.bidmachine.media3.container.o.m(false);
        // When the first bits.h() returns true, ready is false and nothing else is read.
        if (bits.h()) {
            this.ready = false;
            return;
        }
        int headerType = bits.i(2);
        boolean present = bits.h();
        io.bidmachine.media3.container.o.m(false);
        // When the second bits.h() result is false, ready becomes true.
        if (!present) {
            this.ready = true;
            return;
        }
        // For header types 3 and 0 hasFlag is true without calling bits.h(); types 1 and 2 take it
        // from bits.h().
        if (headerType == 3 || headerType == 0 ? true : bits.h()) {
            hasFlag = true;
        }
        bits.s();
        io.bidmachine.media3.container.o.m(false ^ true);
        if (bits.h()) {
            io.bidmachine.media3.container.o.m(false ^ true);
            bits.s();
        }
        io.bidmachine.media3.container.o.m(false);
        // Header type 3 skips this bits.s() call.
        if (headerType != 3) {
            bits.s();
        }
        bits.t(0);
        // bits.t(3) runs only for types 1 and 3, and only when hasFlag is false.
        if (headerType != 2 && headerType != 0 && !hasFlag) {
            bits.t(3);
        }
        // Types 3 and 0 use the constant 255, so ready is true; for types 1 and 2, ready is true
        // when bits.i(8) is non-zero, so a result of 0 gives false.
        this.ready = (headerType != 3 && headerType != 0 ? bits.i(8) : 255) != 0;
    }

    /**
     * Blocks until ready is true. An interrupt does not end the wait; it is remembered, and the
     * thread's interrupt status is restored once the loop exits.
     */
    public void awaitReady() {
        synchronized (this) {
            boolean interrupted = false;
            while (!this.ready) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Builds "tag : message" under the fixed Helpshift_PreInstall tag; mapped level 1 writes a
     * warning and 2 an error, 0 writes debug only while ready is true, and any other level writes
     * nothing.
     */
    public void log(String tag, int level, String message, Throwable throwable) {
        String join = MathUtil3.join(tag, " : ", message);
        int mapLevel = LayoutUtil.mapLevel(level);
        if (mapLevel != 0) {
            if (mapLevel == 1) {
                Log.w("Helpshift_PreInstall", join, throwable);
            } else if (mapLevel == 2) {
                Log.e("Helpshift_PreInstall", join, throwable);
            }
        } else if (this.ready) {
            Log.d("Helpshift_PreInstall", join, throwable);
        }
    }

    /**
     * Only the first call that finds ready false sets it, wakes all waiters and returns true;
     * every later call returns false.
     */
    public boolean markReady() {
        synchronized (this) {
            if (!this.ready) {
                this.ready = true;
                notifyAll();
                return true;
            }
            return false;
        }
    }

    /**
     * All modes take identical branches; the field is written without the monitor and notifyAll is
     * not called, so threads blocked in awaitReady are not woken by this method.
     */
    public void setReady(boolean ready) {
        switch (this.mode) {
            default:
                if (this.ready != ready) {
                    this.ready = ready;
                    return;
                }
                return;
            case 4:
                if (this.ready != ready) {
                    this.ready = ready;
                    return;
                }
                return;
        }
    }
}
