/*
 * Packs several unrelated callbacks into one class: the type number given to the constructor picks
 * the branch that accept, get, fromBundle and getScore each run. Most get branches read the static
 * game field of the main activity class without checking it for null, so that field must be set
 * before such a supplier is called. The static helpers are plain casts, a class accessor and
 * pass-throughs to DeletionRequest.Builder setters.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.media.MediaCodecInfo;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.time.Instant;

public final class MultiTaskHandler
implements BooleanConsumer,
ValueSupplier,
CodecScorer,
Bundleable.Creator {
    /**
     * Values the methods test: 9 for accept, 24 to 27 for fromBundle, 0 to 8 and 11 to 13 for get,
     * and 22 for getScore; any other value takes each method's default branch.
     */
    public final int type;

    public MultiTaskHandler(int type) {
        this.type = type;
    }

    private final void handleFlag(Boolean flag) {
    }

    /**
     * Returns the builder that setStart returns, so the call can be chained with withEnd.
     */
    public static DeletionRequest.Builder withStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }

    /**
     * Unchecked cast: a value of another type throws ClassCastException here rather than later.
     */
    public static MeasurementManager asMeasurementManager(Object object) {
        return (MeasurementManager)object;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object object) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint)object;
    }

    public static PlaybackMetrics.Builder asPlaybackMetricsBuilder(Object object) {
        return (PlaybackMetrics.Builder)object;
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static DeletionRequest.Builder withEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    @Override
    public final void accept(Boolean flag) {
        switch (this.type) {
            // Type 9 ignores the result; every other type sends command 0 to game.commands whatever the
            // flag is.
            case 9:
                break;
            default:
                RENRIRIO_Android_Main.game.commands.handleCommand(0);
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 24 breaks out of the switch to MediaItem.a, 25 to 27 pick the nested MediaItem
        // classes, and every other type, such as 0, goes to MediaMetadata.a.
        int kind = this.type;
        switch (kind) {
            default: {
                return MediaMetadata.a(bundle);
            }
            case 27: {
                return MediaItem.RequestMetadata.a(bundle);
            }
            case 26: {
                return MediaItem.LiveConfiguration.a(bundle);
            }
            case 25: {
                return MediaItem.ClippingConfiguration.a(bundle);
            }
            case 24: 
        }
        return MediaItem.a(bundle);
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                GameState game = RENRIRIO_Android_Main.game;
                // Returns 0 while tableGame is null, else rankVer, boxed as Long.
                return game.tableGame == null ? Long.valueOf(0L) : Long.valueOf(game.rankVer);
            }
            case 1: {
                GameState game = RENRIRIO_Android_Main.game;
                int background = game.slotD;
                int cardFront = game.lastSlotB;
                int cardBack = game.slotC;
                StringBuffer stringBuffer = new StringBuffer(1024);
                stringBuffer.setLength(0);
                // With slotD 3, lastSlotB 5 and slotC 7 the result is
                // {"background":3,"card_front":5,"card_back":7}, with no spaces.
                return stringBuffer.append("{").append("\"background\":").append(RENRIRIO_Android_Main.game.slotD).append(",")
                        .append("\"card_front\":").append(cardFront).append(",").append("\"card_back\":").append(cardBack)
                        .append("}").toString();
            }
            case 2: {
                return -99L;
            }
            case 3: {
                // The counter passes through int before being boxed as Long, so the result always
                // lies in the int range.
                return (long) (int) RENRIRIO_Android_Main.game.counters.getCounter(GameState.COIN_COUNTER);
            }
            case 4: {
                AdManager tracker = RENRIRIO_Android_Main.game.adManager;
                // Empty string when there is no ad manager; otherwise its storedKey.
                return tracker == null ? "" : tracker.storedKey;
            }
            case 5: {
                int state = ConnectivityCheck.networkState();
                // Maps the network state to text: 0 gives "0", 1 gives "1", 2 and 3 both give "2",
                // and any other value gives "".
                return state != 0 ? state != 1 ? state != 2 && state != 3 ? "" : "2" : "1" : "0";
            }
            case 6: {
                return GameState.isFastModeActive();
            }
            case 7: {
                // True when fast mode is active or the game's value at 52 is 1; getValueAt is
                // consulted only when fast mode is off.
                return GameState.isFastModeActive() ? Boolean.TRUE : RENRIRIO_Android_Main.game.getValueAt(52) == 1 ? Boolean.TRUE : Boolean.FALSE;
            }
            case 8: {
                RENRIRIO_Android_Application application = RENRIRIO_Android_Application.instance;
                // Reads remoteConfigObject under the application's lock, so the read is
                // synchronized with any other code holding that lock.
                synchronized (application.lock) {
                    return application.remoteConfigObject;
                }
            }
            case 11: {
                return RENRIRIO_Android_Application.instance.advertisingId;
            }
            case 12: {
                String text = RENRIRIO_Android_Main.game.statusText;
                return text == null ? "" : text;
            }
            case 13: {
                String key = RENRIRIO_Android_Main.game.saveKey;
                return key == null ? "" : key;
            }
            // Types 9, 10 and any number not listed above land here and return extraKey, with null
            // turned into "".
            default: {
                String key = RENRIRIO_Android_Main.game.extraKey;
                return key == null ? "" : key;
            }
        }
    }

    @Override
    public final int getScore(Object object) {
        int score;
        int kind = this.type;
        // The cast runs before the switch, so an argument of another class throws
        // ClassCastException for every type.
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo info = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo)object;
        // Type 22 breaks out to MediaCodecUtil.b; every other type is scored with
        // MediaCodecUtil.c.
        switch (kind) {
            default: {
                score = MediaCodecUtil.c(info);
                return score;
            }
            case 22: 
        }
        score = MediaCodecUtil.b(info);
        return score;
    }
}
