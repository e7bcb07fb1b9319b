/*
 * One class stands in for several unrelated interfaces: kind records the role an instance plays,
 * and delegate holds the object that role works on. Each interface method casts delegate to the
 * type it needs, so calling a method meant for another role throws ClassCastException. The static
 * methods form an SNTP exchange: queryServer builds the request, readNtpTimeMillis decodes
 * timestamps, and validateNtpResponse rejects unusable replies. The session methods share flags in
 * the context's PreferenceStore. checkForeground and updateSession set newSessionPending, and
 * startSession clears it.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MeasurementAdapter implements BitGridEncoder, FileChannelProvider, KeySource, zzr, zzgm, TagSink {
    /**
     * toString treats only 5 specially. Constructors set 0, 5, 6 or 8, or take the value from the
     * caller.
     */
    public final int kind;
    public final Object delegate;

    /**
     * Any kind other than 5 gets an Ean13BarcodeEncoder, so encode works only on instances built
     * that way.
     */
    public MeasurementAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.delegate = new EnumMap<>(zzjk.class);
                return;
            default:
                this.delegate = new Ean13BarcodeEncoder(0);
                return;
        }
    }

    /**
     * Only the clock source is kept, as delegate with kind 0. queryServer later passes it into
     * each LongTriple it returns.
     */
    public MeasurementAdapter(ClockSource clockSource, ClientConfig config, ClientHooks hooks) {
        this.kind = 0;
        this.delegate = clockSource;
    }
    public MeasurementAdapter(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }


    /**
     * Checks an NTP reply's header fields. Leap indicator 3 means an unsynchronized server, mode
     * must be 4 or 5, stratum must be 1 to 15, and the transmit timestamp must be nonzero. Each
     * failure throws NtpResponseException carrying the offending value.
     */
    public static void validateNtpResponse(byte leap, byte mode, int stratum, long transmitTime) throws NtpResponseException {
        if (leap == 3) {
            throw new NtpResponseException("unsynchronized server");
        }
        if (mode != 4 && mode != 5) {
            throw new NtpResponseException(MathUtil3.prefixed(mode, "untrusted mode: "));
        }
        if (stratum == 0 || stratum > 15) {
            throw new NtpResponseException(MathUtil3.prefixed(stratum, "untrusted stratum: "));
        }
        if (transmitTime == 0L) {
            throw new NtpResponseException("zero transmitTime");
        }
    }

    /**
     * Reads a big-endian unsigned 32-bit value starting at index i, so four bytes must be
     * available. Each byte arrives as a signed int, so a set top bit is rebuilt as (b & 127) +
     * 128; e.g. byte -1 becomes 255. Bytes FF FF FF FF give 4294967295, which fits only because
     * the result is a long.
     */
    public static long readUnsigned32(byte[] bArr, int i) {
        int b0 = bArr[i];
        int b1 = bArr[i + 1];
        int b2 = bArr[i + 2];
        long jAnd1 = (b0 & 128) == 128 ? (b0 & 127) + 128 : b0;
        long jAnd2 = (b1 & 128) == 128 ? (b1 & 127) + 128 : b1;
        long jAnd3 = (b2 & 128) == 128 ? (b2 & 127) + 128 : b2;
        int b3 = bArr[i + 3];
        return (jAnd1 << 24) + (jAnd2 << 16) + (jAnd3 << 8) + ((b3 & 128) == 128 ? (b3 & 127) + 128 : b3);
    }

    public static long readNtpTimeMillis(int i, byte[] bArr) {
        // The timestamp at offset i is 32-bit seconds followed by a 32-bit fraction. The fraction
        // is scaled by 1000 / 2^32, e.g. 2147483648 gives 500 ms. 2208988800 is the gap in seconds
        // between the NTP and Unix epochs.
        return (readUnsigned32(bArr, i + 4) * 1000) / 4294967296L + ((readUnsigned32(bArr, i) - 2208988800L) * 1000);
    }


    public static MeasurementAdapter fromString(String rawValue) {
        // Only a one-character string is parsed. Null, empty or longer input yields UNINITIALIZED,
        // stored with kind 6.
        zzji parsedValue = (TextUtils.isEmpty(rawValue) || rawValue.length() > 1)
                ? zzji.UNINITIALIZED
                : zzjl.e(rawValue.charAt(0));
        return new MeasurementAdapter(parsedValue, 6);
    }

    /**
     * Passes every argument unchanged to the zzpg delegate.
     */
    @Override
    public void a(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzpg) this.delegate).B(str, i, th, bArr, map);
    }

    @Override
    public BitGrid encode(String str, int i, EnumMap enumMap) {
        // Only format code 15 is accepted. The value gains a leading "0" and is encoded with
        // format code 8, e.g. "036000291452" becomes "0036000291452". Any other format is reported
        // as an illegal argument, and null is returned if that report returns.
        if (i == 15) {
            return ((Ean13BarcodeEncoder) this.delegate).encode("0".concat(String.valueOf(str)), 8, enumMap);
        }
        Preconditions2.reportIllegalArgument("Can only encode UPC-A, but got ".concat(LayoutUtil.formatName(i)));
        return null;
    }

    /**
     * Needs a MultiValueStore delegate; the keys are read through BaseContext.readOnlyView, not
     * from the store directly.
     */
    @Override
    public Set getKeys() {
        return ((ReadOnlyMultiMap) BaseContext.readOnlyView((MultiValueStore) this.delegate)).keys();
    }


    /**
     * Opens a new stream on each call. FileNotFoundException propagates when the delegate File
     * can't be opened, and closing the returned channel also closes its stream.
     */
    @Override
    public FileChannel open() throws FileNotFoundException {
        return new FileInputStream((File) this.delegate).getChannel();
    }


    @Override
    public void addTags(Iterable iterable, String str) {
        // The getClass calls throw NullPointerException early for a null key or iterable, before
        // anything is formatted.
        str.getClass();
        iterable.getClass();
        AbstractBridgeHandler abstractBridgeHandler = (MultiValueStore) this.delegate;
        String strE = KeyFormatter.format(str, false);
        // Presized through CollectionUtils.sizeOrDefault with 10 as the fallback. The key is
        // formatted with false and each tag with true, then all tags are added in one call.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(KeyFormatter.format((String) it.next(), true));
        }
        abstractBridgeHandler.addAllToKey(arrayList, strE);
    }

    /**
     * Sends one SNTP request to port 123 on host str and waits up to l milliseconds for the reply.
     * It returns the local wall time at arrival, the elapsed-realtime reading at that moment, the
     * computed clock offset and the stored clock source. A timeout or a rejected reply throws, and
     * the catch block closes the socket first.
     */
    public LongTriple queryServer(String str, Long l) throws IOException {
        str.getClass();
        InetAddress byName = InetAddress.getByName(str);
        byName.getClass();
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            // A timeout of 0 makes receive wait indefinitely. A null l throws here, inside the
            // try, so the socket is still closed.
            datagramSocket.setSoTimeout(l.intValue());
            byte[] bArr = new byte[48];
            DatagramPacket datagramPacket = new DatagramPacket(bArr, 48, byName, 123);
            // 27 is binary 00011011: leap bits 0, version bits 3 and mode bits 3. These are the
            // same bit positions from which the reply's leap and mode are read below.
            bArr[0] = 27;
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            long j = jCurrentTimeMillis / 1000;
            // Our send time is written to bytes 40 to 47 as NTP seconds (Unix seconds plus the
            // epoch gap) and fraction. The server echoes it back as the reply's originate
            // timestamp at 24.
            long j2 = j + 2208988800L;
            bArr[40] = (byte) (j2 >> 24);
            bArr[41] = (byte) (j2 >> 16);
            bArr[42] = (byte) (j2 >> 8);
            long j3 = j2 & 255;
            bArr[43] = (byte) j3;
            // Sub-second millis are scaled to a 32-bit fraction; e.g. 500 ms gives 2147483648,
            // whose top byte 0x80 goes to byte 44. Only the top three bytes are written.
            long j4 = ((jCurrentTimeMillis - (1000 * j)) * 4294967296L) / 1000;
            bArr[44] = (byte) (j4 >> 24);
            bArr[45] = (byte) (j4 >> 16);
            bArr[46] = (byte) (j4 >> 8);
            // The lowest fraction byte is filled with a random value instead.
            bArr[47] = (byte) (Math.random() * 255.0d);
            datagramSocket.send(datagramPacket);
            // The reply lands in a fresh copy of the request buffer.
            byte[] bArrCopyOf = Arrays.copyOf(bArr, 48);
            datagramSocket.receive(new DatagramPacket(bArrCopyOf, bArrCopyOf.length));
            long jElapsedRealtime2 = SystemClock.elapsedRealtime();
            // Arrival wall time is the send-time wall clock plus monotonic elapsed time, so a
            // wall-clock change during the wait doesn't skew it.
            long j5 = jCurrentTimeMillis + (jElapsedRealtime2 - jElapsedRealtime);
            byte b = bArrCopyOf[0];
            Object obj = this.delegate;
            long jReadNtpTimeMillis = readNtpTimeMillis(24, bArrCopyOf);
            long jReadNtpTimeMillis2 = readNtpTimeMillis(32, bArrCopyOf);
            long jReadNtpTimeMillis3 = readNtpTimeMillis(40, bArrCopyOf);
            // NTP offset ((T3 - T4) + (T2 - T1)) / 2, using originate 24, receive 32, transmit 40
            // and local arrival. E.g. T1 = 1000, T2 = 1600, T3 = 1610 and T4 = 1020 give (590 +
            // 600) / 2 = 595 ms, meaning the server is ahead.
            long j6 = ((jReadNtpTimeMillis3 - j5) + (jReadNtpTimeMillis2 - jReadNtpTimeMillis)) / 2;
            // Validation runs after the offset is computed but before the result is built, so a
            // rejected reply never produces a LongTriple.
            validateNtpResponse((byte) ((b >> 6) & 3), (byte) (b & 7), bArrCopyOf[1] & 255, jReadNtpTimeMillis3);
            LongTriple ntpTimestamps = new LongTriple(j5, jElapsedRealtime2, j6, (ClockSource) obj);
            datagramSocket.close();
            return ntpTimestamps;
        } catch (Throwable th) {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            throw th;
        }
    }

    /**
     * Flags a new session when shouldStartNewSession accepts the current time. The session starts
     * at once only if the process importance is 100, Android's foreground level; otherwise the
     * flag waits for updateSession. The elapsed-time argument is 0 unless a configuration check on
     * the context passes.
     */
    public void checkForeground() {
        zzoc activityTracker = (zzoc) this.delegate;
        activityTracker.I();
        zzic measurementContext = (zzic) activityTracker.b;
        PreferenceStore preferenceStore = measurementContext.f;
        zzic.k(preferenceStore);
        Clock clock = measurementContext.l;
        if (preferenceStore.shouldStartNewSession(clock.currentTimeMillis())) {
            PreferenceStore preferenceStore2 = measurementContext.f;
            zzic.k(preferenceStore2);
            preferenceStore2.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                zzgu serviceLogger = measurementContext.g;
                zzic.m(serviceLogger);
                serviceLogger.o.a("Detected application was in foreground");
                startSession(clock.currentTimeMillis(), measurementContext.e.T(null, zzfy.e1) ? clock.elapsedRealtime() : 0L);
            }
        }
    }

    /**
     * Level 3 is Android's Log.DEBUG, checked against the logger's tag.
     */
    public boolean isDebugLoggable() {
        zzgu serviceLogger = ((zzic) this.delegate).g;
        zzic.m(serviceLogger);
        return Log.isLoggable(serviceLogger.O(), 3);
    }

    /**
     * May flag a new session, then records j as the last active time on every call. It starts a
     * session whenever the flag is set, including one left pending by checkForeground. The
     * new-session check runs before lastActiveTime is overwritten with j.
     */
    public void updateSession(long j, long j2) {
        zzoc activityTracker = (zzoc) this.delegate;
        activityTracker.I();
        activityTracker.M();
        zzic measurementContext = (zzic) activityTracker.b;
        PreferenceStore preferenceStore = measurementContext.f;
        zzic.k(preferenceStore);
        if (preferenceStore.shouldStartNewSession(j)) {
            zzic.k(preferenceStore);
            preferenceStore.newSessionPending.set(true);
            measurementContext.q().N();
        }
        zzic.k(preferenceStore);
        preferenceStore.lastActiveTime.set(j);
        if (preferenceStore.newSessionPending.get()) {
            startSession(j, j2);
        }
    }

    /**
     * Maps codes to sources: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION, and anything
     * else UNSET. Needs the kind 5 EnumMap delegate.
     */
    public void setConsentFromCode(zzjk zzjkVar, int i) {
        ConsentSource z23Var;
        if (i == -30) {
            z23Var = ConsentSource.TCF;
        } else if (i == -20) {
            z23Var = ConsentSource.API;
        } else if (i == -10) {
            z23Var = ConsentSource.MANIFEST;
        } else if (i != 0) {
            z23Var = 30 != i ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
        } else {
            z23Var = ConsentSource.API;
        }
        ((EnumMap) this.delegate).put(zzjkVar, z23Var);
    }

    /**
     * Does nothing unless the context's d() returns true. The session id is the start time in
     * whole seconds, e.g. j = 12345 gives 12. It is passed under "_sid", saved in sessionId and
     * sent in the "_s" bundle. Clearing newSessionPending keeps updateSession from starting it
     * again. "_ssr" follows only when firstForegroundReason is non-empty.
     */
    public void startSession(long j, long j2) {
        zzoc activityTracker = (zzoc) this.delegate;
        activityTracker.I();
        zzic measurementContext = (zzic) activityTracker.b;
        if (measurementContext.d()) {
            PreferenceStore preferenceStore = measurementContext.f;
            zzic.k(preferenceStore);
            preferenceStore.lastActiveTime.set(j);
            Clock clock = measurementContext.l;
            long jElapsedRealtime = clock.elapsedRealtime();

            zzgu serviceLogger = measurementContext.g;
            zzic.m(serviceLogger);
            serviceLogger.o.b("Session started, time", jElapsedRealtime);

            long j3 = j / 1000;
            Long lValueOf = j3;

            zzlj reportingSlot = measurementContext.n;
            zzic.l(reportingSlot);
            reportingSlot.T(j, lValueOf, "auto", "_sid");

            zzic.k(preferenceStore);
            preferenceStore.sessionId.set(j3);
            preferenceStore.newSessionPending.set(false);

            Bundle bundle2 = new Bundle();
            bundle2.putLong("_sid", j3);
            zzic.l(reportingSlot);
            reportingSlot.Q("auto", "_s", bundle2, j, j2);

            String firstFromReason = preferenceStore.firstForegroundReason.get();
            if (!TextUtils.isEmpty(firstFromReason)) {
                Bundle bundle3 = new Bundle();
                bundle3.putString("_ffr", firstFromReason);

                zzic.l(reportingSlot);
                reportingSlot.Q("auto", "_ssr", bundle3, j, j2);
            }
        }
    }

    public void putConsent(zzjk zzjkVar, ConsentSource z23Var) {
        ((EnumMap) this.delegate).put(zzjkVar, z23Var);
    }

    @Override
    public String toString() {
        // Kind 5 renders as "1" followed by one code per zzjk constant in declaration order, using
        // UNSET's code for any type without an entry. Other kinds fall back to Object's default.
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder("1");
                for (zzjk zzjkVar : zzjk.values()) {
                    ConsentSource z23Var = (ConsentSource) ((EnumMap) this.delegate).get(zzjkVar);
                    if (z23Var == null) {
                        z23Var = ConsentSource.UNSET;
                    }
                    sb.append(z23Var.code);
                }
                return sb.toString();

            default:
                return super.toString();
        }
    }

    @Override
    public void zza(int i, String str, List list, boolean z, boolean z2) {
        zzic measurementContext;
        zzgu serviceLogger;
        zzgs zzgsVar;
        measurementContext = (zzic) ((zzht) this.delegate).b;
        switch (i - 1) {
            case 0:
                serviceLogger = measurementContext.g;
                zzic.m(serviceLogger);
                zzgsVar = serviceLogger.n;
                break;
            case 1:
                if (z) {
                    zzgu serviceLogger2 = measurementContext.g;
                    zzic.m(serviceLogger2);
                    zzgsVar = serviceLogger2.h;
                    break;
                } else if (!z2) {
                    zzgu serviceLogger3 = measurementContext.g;
                    zzic.m(serviceLogger3);
                    zzgsVar = serviceLogger3.i;
                    break;
                } else {
                    zzgu serviceLogger4 = measurementContext.g;
                    zzic.m(serviceLogger4);
                    zzgsVar = serviceLogger4.g;
                    break;
                }
            case 3:
                zzgu serviceLogger5 = measurementContext.g;
                zzic.m(serviceLogger5);
                zzgsVar = serviceLogger5.o;
                break;
            case 4:
                if (z) {
                    zzgu serviceLogger6 = measurementContext.g;
                    zzic.m(serviceLogger6);
                    zzgsVar = serviceLogger6.k;
                    break;
                } else if (!z2) {
                    zzgu serviceLogger7 = measurementContext.g;
                    zzic.m(serviceLogger7);
                    zzgsVar = serviceLogger7.l;
                    break;
                } else {
                    zzgu serviceLogger8 = measurementContext.g;
                    zzic.m(serviceLogger8);
                    zzgsVar = serviceLogger8.j;
                    break;
                }
            default:
                serviceLogger = measurementContext.g;
                zzic.m(serviceLogger);
                zzgsVar = serviceLogger.m;
                break;
        }

        // One to three arguments use the matching overload, with the message passed last for two.
        // An empty list, or one longer than three, sends the message alone and drops the
        // arguments.
        switch (list.size()) {
            case 1:
                zzgsVar.b(str, list.get(0));
                break;
            case 2:
                zzgsVar.c(list.get(0), list.get(1), str);
                break;
            case 3:
                zzgsVar.d(str, list.get(0), list.get(1), list.get(2));
                break;
            default:
                zzgsVar.a(str);
                break;
        }
    }

    /**
     * Kind 8 keeps only the context as delegate, which isDebugLoggable reads.
     */
    public MeasurementAdapter(zzjs zzjsVar, zzic measurementContext) {
        this.kind = 8;
        this.delegate = measurementContext;
    }

    /**
     * Copies the entries into a new map, so later changes to the argument don't reach this
     * instance.
     */
    public MeasurementAdapter(EnumMap enumMap) {
        this.kind = 5;
        this.delegate = new EnumMap(zzjk.class);
        ((EnumMap) this.delegate).putAll(enumMap);
    }


}
