/*
 * Serves three separate jobs over one set of untyped fields, and the methods a caller uses decide
 * which job applies. createSnapshot copies the app's current user properties into a new event, and
 * flushLogs moves the first queued batch to a sent list and hands its JSON to the logger.
 * buildEvent turns stored remote-config pieces into a RemoteConfigContainer. The other methods
 * manage a chain of segments backed by pooled 65536-byte allocations: reserveSpace attaches
 * storage at the write end, the read helpers copy bytes out across segment boundaries, and
 * recycleSegments and discardUpTo return allocations to the pool.
 */
package unnamed;

import android.media.MediaCodec;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The untyped fields hold different objects depending on the methods used. For log flushing,
 * logger is an EventTracker2. For buildEvent (the builder that RemoteConfigContainer.newBuilder
 * returns), logger holds the configs, flushLock the fetch time, writeLock the A/B experiments,
 * pendingEvents the personalization metadata, droppedCount the template version and headSegment
 * the rollouts. For segment
 * handling, logger is the RingBuffer2 allocator, flushLock the first segment, writeLock the read
 * segment, headSegment the write segment and droppedCount the absolute write position.
 */
public final class EventLogBuffer {

    public Object logger;
    public Object headSegment;
    public Object flushLock;
    public long droppedCount;
    public Object writeLock;
    public Object pendingEvents;

    /**
     * Builds an event whose payload has empty params and extras maps, the given category, a zero
     * timestamp and a copy of the user properties. The properties come from pendingEvents of the
     * app-wide analytics buffer, not from this instance.
     */
    public static AnalyticsEvent createSnapshot(String category){
        AnalyticsEvent event= new AnalyticsEvent(17,false);

        EventPayload inner = new EventPayload();
        inner.params = new HashMap<>();
        inner.extras = new HashMap<>();
        inner.category = category;
        inner.timestamp = 0L;

        UserProperties currentUserProperties = (UserProperties) RENRIRIO_Android_Main.game.analytics.pendingEvents;
        UserProperties userPropertiesCopy = new UserProperties(21);

        // Each value is copied through copy() while the properties' lock is held, so writers that
        // take the same lock cannot change the map during the copy.
        synchronized (currentUserProperties.lock){
            for (Map.Entry<String, PropertyValue> stringVValueEntry : ((HashMap<String, PropertyValue>)currentUserProperties.values).entrySet()) {
                HashMap.Entry<String, PropertyValue> vValueEntry = (HashMap.Entry<String, PropertyValue>) stringVValueEntry;

                userPropertiesCopy.put(vValueEntry.getKey(), vValueEntry.getValue().copy());

            }
        }

        inner.userProperties = userPropertiesCopy;
        event.payload = inner;

        return event;
    }

    /**
     * Sets up the analytics role with fresh lock objects, an empty property store and a zero
     * counter.
     */
    public EventLogBuffer(){
        this.flushLock = new Object();
        this.writeLock = new Object();
        this.pendingEvents = new UserProperties(21);
        this.droppedCount = 0;
        // The analytics store that AnalyticsEvent.send fills and flushLogs empties.
        this.logger = new EventTracker2();
    }

    /**
     * Leaves every field null or 0, so any method that dereferences a field throws until the
     * caller assigns it.
     */
    public EventLogBuffer(int variant) {
    }

    /**
     * Reads logger under writeLock, so it sees a logger that a writer using the same lock has set.
     * The cast throws ClassCastException if logger holds something other than an EventTracker2.
     */
    public EventTracker2 getLogger() {
        synchronized (this.writeLock) {
            return (EventTracker2) this.logger;
        }
    }


    /**
     * Sends at most one batch per call. It does nothing when there is no logger, when
     * ConnectivityCheck.networkState() returns 0, or when the queue in logger.config is empty.
     */
    public void flushLogs() {
        EventTracker2 logger = this.getLogger();
        if (logger != null && ConnectivityCheck.networkState() != 0) {
            EventBatch merged = new EventBatch();
            // Under logger.owner's lock the first batch is removed, merged into a fresh EventBatch
            // and appended to logger.sink, so two concurrent flushes cannot take the same batch.
            synchronized (logger.owner) {
                if (((ArrayList) logger.config).size() == 0) {
                    return;
                }
                EventBatch toSend = (EventBatch) ((ArrayList) logger.config).get(0);
                ((ArrayList) logger.config).remove(0);
                toSend.mergeInto(merged);
                ((ArrayList) logger.sink).add(toSend);
            }
            // JSON building and sending run outside the lock, and the logger's shared StringBuffer
            // is cleared and refilled on each call instead of a new one being made.
            JSONArray sendingEventArray = EventTracker2.buildEventsJson(merged);
            StringBuffer sb = (StringBuffer) logger.eventName;
            sb.setLength(0);
            sb.append(sendingEventArray.toString());
            logger.sendLogs(sb);
        }
    }

    /**
     * Each field is cast to the type the container constructor takes, so a field holding another
     * type throws ClassCastException. The constructor can also throw JSONException.
     */
    public RemoteConfigContainer buildEvent() throws JSONException {
        return new RemoteConfigContainer((JSONObject) this.logger, (Date)this.flushLock, (JSONArray) this.writeLock, (JSONObject) this.pendingEvents, this.droppedCount, (JSONArray) this.headSegment);
    }

    /**
     * Returns the allocation of fromSegment and of each segment linked after it through e to the
     * allocator's free slots. It stops at the end of the chain or at the first segment without an
     * allocation. notifyAll wakes threads waiting on the allocator's monitor, and only
     * fromSegment's own links are cleared afterwards.
     */
    public void recycleSegments(io.bidmachine.media3.exoplayer.source.s0 fromSegment) {
        // A first segment without an allocation means nothing needs returning.
        if ((io.bidmachine.media3.exoplayer.upstream.a) fromSegment.d == null) {
            return;
        } else {
            RingBuffer2 allocator = (RingBuffer2) this.logger;
            synchronized(allocator) {
                io.bidmachine.media3.exoplayer.source.s0 current = fromSegment;

                do {
                    io.bidmachine.media3.exoplayer.upstream.a[] slots = (io.bidmachine.media3.exoplayer.upstream.a[]) allocator.slots;
                    // Freed allocations are pushed at index capacity, so capacity is both the free
                    // count and the next free index. reserveSpace pops from the same end.
                    int slotIndex = allocator.capacity++;
                    io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) current.d;
                    allocation.getClass();
                    slots[slotIndex] = allocation;
                    --allocator.size;
                    current = (io.bidmachine.media3.exoplayer.source.s0) current.e;
                } while(current != null && (io.bidmachine.media3.exoplayer.upstream.a) current.d != null);

                allocator.notifyAll();
            }

            fromSegment.d = null;
            fromSegment.e = null;
        }
    }

    /**
     * Frees each front segment whose c is at or below absolutePosition, returning its allocation
     * to the pool and moving flushLock to the next segment. Example: with segments whose c values
     * are 65536 and 131072, discardUpTo(70000) frees only the first, since 70000 < 131072. A value
     * of -1 means nothing to discard.
     */
    public void discardUpTo(long absolutePosition) {
        if (absolutePosition == -1L) {
            return;
        } else {
            while(absolutePosition >= ((io.bidmachine.media3.exoplayer.source.s0) this.flushLock).c) {
                RingBuffer2 allocator = (RingBuffer2) this.logger;
                io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) ((io.bidmachine.media3.exoplayer.source.s0) this.flushLock).d;
                synchronized(allocator) {
                    ((io.bidmachine.media3.exoplayer.upstream.a[]) allocator.slots)[allocator.capacity++] = allocation;
                    --allocator.size;
                    allocator.notifyAll();
                }

                io.bidmachine.media3.exoplayer.source.s0 first = (io.bidmachine.media3.exoplayer.source.s0) this.flushLock;
                first.d = null;
                io.bidmachine.media3.exoplayer.source.s0 next = (io.bidmachine.media3.exoplayer.source.s0) first.e;
                first.e = null;
                this.flushLock = next;
            }

            // If the read segment's b is below the new first segment's b, the read segment is
            // moved to the first segment, so it never refers to a freed one.
            if (((io.bidmachine.media3.exoplayer.source.s0) this.writeLock).b < ((io.bidmachine.media3.exoplayer.source.s0) this.flushLock).b) {
                this.writeLock = this.flushLock;
            }

        }
    }

    /**
     * Makes sure the write segment has storage and returns how many of writeLength bytes fit
     * before headSegment's c, counted from droppedCount. Example: c = 65536, droppedCount = 60000
     * and writeLength = 10000 give min(10000, 5536) = 5536.
     */
    public int reserveSpace(int writeLength) {
        io.bidmachine.media3.exoplayer.source.s0 lastSegment = (io.bidmachine.media3.exoplayer.source.s0) this.headSegment;
        io.bidmachine.media3.exoplayer.upstream.a allocation;
        if ((io.bidmachine.media3.exoplayer.upstream.a) lastSegment.d == null) {
            RingBuffer2 allocator = (RingBuffer2) this.logger;
            synchronized(allocator) {
                // size counts the allocations handed out. It is raised first so that the growth
                // check below sees the new total.
                ++allocator.size;
                int available = allocator.capacity;
                if (available > 0) {
                    io.bidmachine.media3.exoplayer.upstream.a[] slots = (io.bidmachine.media3.exoplayer.upstream.a[]) allocator.slots;
                    allocator.capacity = available - 1;
                    // Reuses the most recently freed allocation and nulls its slot, so the pool no
                    // longer refers to it.
                    allocation = slots[available - 1];
                    allocation.getClass();
                    ((io.bidmachine.media3.exoplayer.upstream.a[]) allocator.slots)[allocator.capacity] = null;
                } else {
                    allocation = new io.bidmachine.media3.exoplayer.upstream.a(new byte[65536], 0);
                    io.bidmachine.media3.exoplayer.upstream.a[] slots = (io.bidmachine.media3.exoplayer.upstream.a[]) allocator.slots;
                    // A new allocation is made only when capacity is 0, so free plus handed-out
                    // equals size. Doubling slots once size exceeds its length keeps room for
                    // every allocation to be pushed back later.
                    if (allocator.size > slots.length) {
                        allocator.slots = (io.bidmachine.media3.exoplayer.upstream.a[]) Arrays.copyOf(slots, slots.length * 2);
                    }
                }
            }

            // A new segment built from the current segment's c is linked after the one that just
            // got storage.
            io.bidmachine.media3.exoplayer.source.s0 newSegment = new io.bidmachine.media3.exoplayer.source.s0(((io.bidmachine.media3.exoplayer.source.s0) this.headSegment).c);
            lastSegment.d = allocation;
            lastSegment.e = newSegment;
        }

        return Math.min(writeLength, (int)(((io.bidmachine.media3.exoplayer.source.s0) this.headSegment).c - this.droppedCount));
    }

    /**
     * Copies length bytes starting at absolutePosition into buffer. It first skips segments whose
     * c is at or below the position, then copies chunk by chunk, moving on when a chunk reaches c.
     * It returns the segment where reading stopped so callers can continue from there. Example: a
     * segment with b = 0 and c = 65536, position 65000 and length 2000 copies 536 bytes from that
     * segment and 1464 from the next. A length of 0 returns right after the skip.
     */
    public static io.bidmachine.media3.exoplayer.source.s0 readIntoBuffer(io.bidmachine.media3.exoplayer.source.s0 segment, long absolutePosition, ByteBuffer buffer, int length) {
        for(; absolutePosition >= segment.c; segment = (io.bidmachine.media3.exoplayer.source.s0) segment.e) {
        }

        do {
            if (length <= 0) {
                return segment;
            }

            int bytesToRead = Math.min(length, (int)(segment.c - absolutePosition));
            io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) segment.d;
            buffer.put(allocation.a, allocation.b + (int)(absolutePosition - segment.b), bytesToRead);
            length -= bytesToRead;
            absolutePosition += (long)bytesToRead;
            if (absolutePosition == segment.c) {
                segment = (io.bidmachine.media3.exoplayer.source.s0) segment.e;
            }
        } while(true);
    }

    /**
     * Same walk as readIntoBuffer but into a byte array. The destination index is length -
     * remaining, so it fills from index 0, and with length 0 the loop never runs.
     */
    public static io.bidmachine.media3.exoplayer.source.s0 readIntoArray(io.bidmachine.media3.exoplayer.source.s0 segment, long absolutePosition, byte[] bytes, int length) {
        for(; absolutePosition >= segment.c; segment = (io.bidmachine.media3.exoplayer.source.s0) segment.e) {
        }

        int remaining = length;

        while(remaining > 0) {
            int bytesToRead = Math.min(remaining, (int)(segment.c - absolutePosition));
            io.bidmachine.media3.exoplayer.upstream.a allocation = (io.bidmachine.media3.exoplayer.upstream.a) segment.d;
            System.arraycopy(allocation.a, allocation.b + (int)(absolutePosition - segment.b), bytes, length - remaining, bytesToRead);
            remaining -= bytesToRead;
            absolutePosition += (long)bytesToRead;
            if (absolutePosition == segment.c) {
                segment = (io.bidmachine.media3.exoplayer.source.s0) segment.e;
            }
        }

        return segment;
    }

    /**
     * Reads a sample from the segment chain into a decoder buffer, guided by two flags on the
     * buffer. bufferExtrasHolder's offset and size move past every header byte read. Flag
     * 1073741824 reads a one-byte header, an IV and an optional subsample table into the buffer's
     * crypto info. Flag 268435456 reads a 4-byte size and splits the data between buffer.f and
     * buffer.i, and otherwise all remaining bytes go to buffer.f.
     */
    public static io.bidmachine.media3.exoplayer.source.s0 readEncryptedSample(io.bidmachine.media3.exoplayer.source.s0 segment, io.bidmachine.media3.decoder.c buffer, SampleExtrasHolder bufferExtrasHolder, io.bidmachine.media3.common.util.q scratch) {
        if (buffer.d(1073741824)) {
            long offset = bufferExtrasHolder.offset;
            scratch.C(1);
            io.bidmachine.media3.exoplayer.source.s0 segment2 = readIntoArray(segment, offset, scratch.a_4, 1);
            ++offset;
            byte signalByte = scratch.a_4[0];
            // The high bit of the header byte selects a subsample table, and the low seven bits
            // give the IV length. For example, 0x88 means a table follows and the IV is 8 bytes.
            boolean subsampleEncryption = (signalByte & Byte.MIN_VALUE) != 0;
            int ivSize = signalByte & 127;
            io.bidmachine.media3.decoder.a cryptoInfo = buffer.e;
            byte[] iv = cryptoInfo.a;
            // The IV array is kept at 16 bytes and zeroed first, so a shorter IV read from index 0
            // leaves trailing zeros.
            if (iv == null) {
                cryptoInfo.a = new byte[16];
            } else {
                Arrays.fill(iv, (byte)0);
            }

            segment = readIntoArray(segment2, offset, cryptoInfo.a, ivSize);
            offset += (long)ivSize;
            int subsampleCount = 1;
            if (subsampleEncryption) {
                scratch.C(2);
                segment = readIntoArray(segment, offset, scratch.a_4, 2);
                offset += 2L;
                subsampleCount = scratch.z();
            }

            int[] clearDataSizes = cryptoInfo.d;
            // Existing size arrays are reused when they hold at least subsampleCount entries, and
            // new ones are made otherwise.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }

            int[] encryptedDataSizes = cryptoInfo.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }

            int i;
            if (subsampleEncryption) {
                // Each table entry takes 6 bytes, so 3 subsamples read 18 bytes. z() and x() then
                // give one clear size and one encrypted size per entry.
                int subsampleDataLength = 6 * subsampleCount;
                scratch.C(subsampleDataLength);
                segment = readIntoArray(segment, offset, scratch.a_4, subsampleDataLength);
                offset += (long)subsampleDataLength;
                scratch.F(0);

                for(i = 0; i < subsampleCount; ++i) {
                    clearDataSizes[i] = scratch.z();
                    encryptedDataSizes[i] = scratch.x();
                }
            } else {
                // Without a table the whole remainder is one encrypted run. Example: offset 100
                // and size 500, with a header byte plus an 8-byte IV, leave offset at 109, so 500
                // - 9 = 491 encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = bufferExtrasHolder.size - (int)(offset - bufferExtrasHolder.offset);
            }

            io.bidmachine.media3.extractor.d0 cryptoData = (io.bidmachine.media3.extractor.d0) bufferExtrasHolder.cryptoData;
            int sdkInt = io.bidmachine.media3.common.util.x.a_4;
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = clearDataSizes;
            cryptoInfo.e = encryptedDataSizes;
            i = cryptoData.a;
            cryptoInfo.c = i;
            cryptoInfo.b = cryptoData.b;
            byte[] iv1 = cryptoInfo.a;
            cryptoInfo.a = iv1;
            i = cryptoData.c;
            cryptoInfo.g = i;
            cryptoInfo.h = cryptoData.d;
            // The same values are copied into the platform MediaCodec.CryptoInfo so that it
            // matches cryptoInfo.
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.i;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = cryptoData.b;
            frameworkCryptoInfo.iv = iv1;
            frameworkCryptoInfo.mode = cryptoData.a;
            // The pattern is set only when x.a_4 is at least 24; otherwise the framework object
            // gets no pattern.
            if (io.bidmachine.media3.common.util.x.a_4 >= 24) {
                com.facebook.gamingservices.a patternHolder = cryptoInfo.j;
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.c;
                pattern.set(i, cryptoData.d);
                ((MediaCodec.CryptoInfo)patternHolder.b_3).setPattern(pattern);
            }

            // Moves the holder past the header; in the example above, offset 100 becomes 109 and
            // size 500 becomes 491.
            long subsampleOffset = bufferExtrasHolder.offset;
            subsampleCount = (int)(offset - subsampleOffset);
            bufferExtrasHolder.offset = subsampleOffset + (long)subsampleCount;
            bufferExtrasHolder.size -= (int)(offset - subsampleOffset);
        }

        // The 4-byte size is read after any crypto header, and that many bytes go to buffer.f,
        // with what is left going into buffer.i. Example: with size 491 and a size field of 300,
        // 487 remain after the field and 187 go to buffer.i.
        if (buffer.d(268435456)) {
            scratch.C(4);
            segment = readIntoArray(segment, bufferExtrasHolder.offset, scratch.a_4, 4);
            int sampleSize = scratch.x();
            bufferExtrasHolder.offset += 4L;
            bufferExtrasHolder.size -= 4;
            buffer.i(sampleSize);
            segment = readIntoBuffer(segment, bufferExtrasHolder.offset, buffer.f, sampleSize);
            bufferExtrasHolder.offset += (long)sampleSize;
            bufferExtrasHolder.size -= sampleSize;
            // buffer.i is reallocated only when it is missing or too small, and is cleared
            // otherwise.
            if (buffer.i == null || buffer.i.capacity() < bufferExtrasHolder.size) {
                buffer.i = ByteBuffer.allocate(bufferExtrasHolder.size);
            } else {
                ((Buffer) buffer.i).clear();
            }

            return readIntoBuffer(segment, bufferExtrasHolder.offset, buffer.i, bufferExtrasHolder.size);
        } else {
            // buffer.i(int) is called with the byte count before the bulk read into buffer.f, as
            // in the branch above.
            buffer.i(bufferExtrasHolder.size);
            return readIntoBuffer(segment, bufferExtrasHolder.offset, buffer.f, bufferExtrasHolder.size);
        }
    }

}
