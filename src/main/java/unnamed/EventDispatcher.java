/*
 * Answers many unrelated callback interfaces, from player, extractor, download, window-inset and
 * ad-view libraries and from the game's screens, by forwarding each callback to the object held in
 * target. Methods that serve more than one interface or screen switch on kind to pick the cast and
 * the call; the other methods ignore kind. A caller must pair each kind with a target of the
 * matching type: each forwarding method casts target without checking, and a mismatch throws
 * ClassCastException. onFileReady alone does real work: it parses a tensor file, renames its
 * entries and starts one rule task per handler. The class also carries a handler list and a helper
 * that posts to the main thread.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.J2;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.internal.Callback;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDispatcher implements ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter,
        androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, BooleanConsumer, com.chartboost.sdk.impl.dl.b,
        OnApplyWindowInsetsListener, E, CloseButtonListener, com.smaato.sdk.ng.vpaid.CloseButtonListener, CompletionCallback,
        CodecScorer, Callback, FileCallback, CacheWriter.ProgressListener, androidx.media3.datasource.cache.CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory, androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, ShapeAnimator {
    /**
     * Picks the branch in the switch-based methods; any value a switch does not list falls to that
     * switch's default.
     */
    public final int kind;
    /**
     * Receives every forwarded callback; its runtime type must match the cast used by the method
     * and kind in play.
     */
    public final Object target;

    public EventDispatcher(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /** R8 merged an SDK event bus into the class: the handlers registered with it. */
    public final ArrayList handlers = new ArrayList();

    /**
     * Locks the list so that registrations from several threads do not corrupt the ArrayList.
     */
    public final void register(final Object handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    /** A task posted to the bus runs on the main thread. */
    public final void post(final Runnable task) {
        // A new Handler bound to the main looper is made on each call; the task is queued and runs
        // later, not before post returns.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    @Override
    public final B a(final C c, final I i) {
        // Ignores kind; passes both arguments with the target to J2.l and returns its result.
        return J2.l((J2) this.target, c, i);
    }

    @Override
    public void call(final Object o) {
        // Ignores kind; the argument must be a String and is passed along with the target.
        MobileFuseOmniAd.i((MobileFuseOmniAd) this.target, (String) o);
    }

    @Override
    public final androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        // Ignores kind; target must be an ExtractorsFactory, and the player id is passed through
        // with it.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * Expects target to be a list of FileHandler. Three stages run in order: parse the file into
     * named float tensors, rename the keys through FileState.keyAliases, then build a FileState
     * and start one rule task per handler. A stage that fails leaves its result null, and a null
     * result skips every later stage, so no handler runs.
     */
    @Override
    public void onFileReady(final File file) {
        final ArrayList list = (ArrayList) this.target;
        final HashMap aliases = FileState.keyAliases;
        HashMap tensors;
        parsed: {
            failed: {
                // While RuleStorage is disabled in ExceptionTracker, the file is not read and the
                // result is null.
                if (!ExceptionTracker.disabledClasses.contains(RuleStorage.class)) {
                    try {
                        final InputStream fileInputStream = new FileInputStream(file);
                        final int available;
                        final byte[] array;
                        try {
                            // available() on a fresh FileInputStream gives the bytes left in the
                            // file, which sizes the array; readFully then fills it or throws.
                            available = fileInputStream.available();
                            final DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                            array = new byte[available];
                            dataInputStream.readFully(array);
                            dataInputStream.close();
                        } finally {
                            fileInputStream.close();
                        }
                        // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data.
                        if (available >= 4) {
                            final ByteBuffer wrap = ByteBuffer.wrap(array, 0, 4);
                            wrap.order(ByteOrder.LITTLE_ENDIAN);
                            // For example, header bytes 20 0 0 0 give jsonLength 20, so the JSON
                            // spans bytes 4 to 23 and tensor data starts at offset 24.
                            final int jsonLength = wrap.getInt();
                            int offset = jsonLength + 4;
                            // A file shorter than the header plus the declared JSON gives a null
                            // result. A negative length makes the String constructor throw, and
                            // the catch below turns that into null too.
                            if (available >= offset) {
                                final String s = new String(array, 4, jsonLength, Charsets.UTF_8);
                                final JSONObject jsonObject = new JSONObject(s);
                                // An empty JSON object has no names, so names() returns null; the
                                // exception that follows also gives a null result.
                                final JSONArray names = jsonObject.names();
                                final int length = names.length();
                                final String[] keys = new String[length];
                                for (int i = 0; i < length; ++i) {
                                    keys[i] = names.getString(i);
                                }
                                if (length > 1) {
                                    // Float blocks are read in sorted key order, so the file must
                                    // hold each tensor's data back to back in ascending order of
                                    // its name.
                                    Arrays.sort(keys);
                                }
                                tensors = new HashMap<>();
                                for (int k = 0; k < length; ++k) {
                                    final String key = keys[k];
                                    if (key != null) {
                                        final JSONArray jsonArray = jsonObject.getJSONArray(key);
                                        final int rank = jsonArray.length();
                                        final int[] shape = new int[rank];
                                        int count = 1;
                                        for (int dim = 0; dim < rank; ++dim) {
                                            // The element count is the product of the dimensions.
                                            // Shape [2, 3] gives 6 floats, or 24 bytes, so a block
                                            // starting at offset 24 ends at 48.
                                            count *= shape[dim] = jsonArray.getInt(dim);
                                        }
                                        final int byteCount = count * 4;
                                        final int end = offset + byteCount;
                                        // One block running past the end discards every tensor
                                        // read so far and the result is null; bytes left after the
                                        // last block are ignored.
                                        if (end > available) {
                                            break failed;
                                        }
                                        final ByteBuffer wrap2 = ByteBuffer.wrap(array, offset, byteCount);
                                        wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                        final FloatTensor tensor = new FloatTensor(shape);
                                        // Copies count floats, read little-endian, into the
                                        // tensor's data starting at index 0.
                                        wrap2.asFloatBuffer().get(tensor.data, 0, count);
                                        tensors.put(key, tensor);
                                        offset = end;
                                    }
                                }
                                // Skips the null assignment that every failure path above reaches.
                                break parsed;
                            }
                        }
                    } catch (Exception ex) {
                        // An unreadable file yields no tensors.
                    } catch (Throwable t) {
                        ExceptionTracker.handleThrowable(RuleStorage.class, t);
                    }
                }
            }
            tensors = null;
        }
        HashMap renamed;
        mapped: {
            aliasMissing: {
                if (tensors != null) {
                    renamed = new HashMap<>();
                    Map aliasMap;
                    // If FileState is disabled or reading the aliases throws, aliasMap is null,
                    // and the loop below then makes the whole result null when there is at least
                    // one tensor.
                    if (!ExceptionTracker.disabledClasses.contains(FileState.class)) {
                        try {
                            aliasMap = FileState.keyAliases;
                        } catch (Throwable t) {
                            ExceptionTracker.handleThrowable(FileState.class, t);
                            aliasMap = null;
                        }
                    } else {
                        aliasMap = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                        if (aliasMap == null) {
                            break aliasMissing;
                        }
                        String key = (String) entry.getKey();
                        // Keys with no alias keep their name, and a key aliased to null makes the
                        // whole result null. If two keys end up with the same name, the one
                        // iterated later wins, and HashMap order is not defined.
                        if (aliasMap.containsKey(entry.getKey())) {
                            key = (String) aliasMap.get(entry.getKey());
                            if (key == null) {
                                break aliasMissing;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break mapped;
                }
            }
            renamed = null;
        }
        FileState fileState;
        if (renamed != null) {
            try {
                // Any exception from the FileState constructor counts as failure, and no handler
                // is started.
                fileState = new FileState(renamed);
            } catch (Exception ex) {
                fileState = null;
            }
        } else {
            fileState = null;
        }
        if (fileState != null) {
            final int size = list.size();
            int i2 = 0;
            while (i2 < size) {
                final Object value = list.get(i2);
                ++i2;
                final FileHandler fileHandler = (FileHandler) value;
                // The local rule file is named from the handler's name, an underscore and
                // ParamUtils.appendIntAndString over versionId and "_rule", inside
                // RuleStorage.directory().
                final StringBuilder builder = new StringBuilder(fileHandler.name).append('_');
                final String appendIntAndString = ParamUtils.appendIntAndString(fileHandler.versionId, "_rule", builder);
                final String url = fileHandler.url;
                final TaskDispatcher taskDispatcher = new TaskDispatcher(13, fileHandler, fileState);
                final File file2 = new File(RuleStorage.directory(), appendIntAndString);
                // A handler with a url whose file is missing gets a FileDownloadTask that is given
                // taskDispatcher. Otherwise taskDispatcher.onFileReady runs at once with the local
                // path, even when url is null and the file does not exist.
                if (url != null && !file2.exists()) {
                    new FileDownloadTask(url, file2, taskDispatcher).execute(new String[0]);
                    continue;
                }
                taskDispatcher.onFileReady(file2);
            }
        }
    }

    @Override
    public final void accept(final Boolean b) {
        // A null b throws NullPointerException where it is unboxed: kinds 7 and 13, and the
        // explicit booleanValue calls in 16, 23 and 24. Kinds 21 and 22 and the default ignore b.
        switch (this.kind) {
            // Kinds 7 and 13 do the same thing to a TableGame target.
            case 7: {
                final TableGame game = (TableGame) this.target;
                if (b) {
                    game.countAction();
                } else {
                    game.actionStartTime = game.playTime;
                }
                return;
            }
            case 13: {
                final TableGame game2 = (TableGame) this.target;
                if (b) {
                    game2.countAction();
                } else {
                    game2.actionStartTime = game2.playTime;
                }
                return;
            }
            case 16: {
                final BaseScreen baseScreen = (BaseScreen) this.target;
                b.booleanValue();
                baseScreen.refresh();
                return;
            }
            case 21: {
                final GameScreen gameScreen = (GameScreen) this.target;
                RENRIRIO_Android_Main.game.setCanvas(gameScreen.nextScreen);
                return;
            }
            case 22: {
                final SettingsScreen settingsScreen = (SettingsScreen) this.target;
                final GameState instance = RENRIRIO_Android_Main.game;
                final BaseScreen previous = settingsScreen.previousScreen;
                // Falls back to homeScreen when there is no previous screen.
                instance.setCanvas(previous == null ? instance.homeScreen : previous);
                return;
            }
            case 23: {
                final GameKeyHandler gameKeyHandler = (GameKeyHandler) this.target;
                b.booleanValue();
                gameKeyHandler.resetTimer();
                return;
            }
            case 24: {
                final CoinStoreScreen storePanel = (CoinStoreScreen) this.target;
                b.booleanValue();
                RENRIRIO_Android_Main.game.setCanvas(storePanel.parentScreen);
                return;
            }
            // Any kind not listed above expects a StickerManager target and passes its
            // currentScreen to setCanvas.
            default: {
                final StickerManager screenHost = (StickerManager) this.target;
                RENRIRIO_Android_Main.game.setCanvas(screenHost.currentScreen);
                return;
            }
        }
    }

    @Override
    public final int getScore(final Object o) {
        // Ignores kind; target must be the Format, and the codec info passed in goes with it to
        // MediaCodecUtil.d.
        return MediaCodecUtil.d((Format) this.target, (MediaCodecInfo) o);
    }

    @Override
    public void invoke(final Object o) {
        // Kinds 0 to 3 send cues, media metadata, metadata and device info to the listener; every
        // other kind sends the target as a VideoSize.
        switch (this.kind) {
            case 0: {
                ((Player.Listener) o).onCues((CueGroup) this.target);
                return;
            }
            case 1: {
                ((Player.Listener) o).onMediaMetadataChanged(((com.google.android.exoplayer2.a) this.target).b.P);
                return;
            }
            case 2: {
                ((Player.Listener) o).onMetadata((Metadata) this.target);
                return;
            }
            case 3: {
                ((Player.Listener) o).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            }
            default: {
                ((Player.Listener) o).onVideoSizeChanged((VideoSize) this.target);
                return;
            }
        }
    }

    @Override
    public void onCloseButtonVisible() {
        // Kind 14 expects the net.pubnative MRAIDView; every other kind expects the com.smaato
        // one.
        switch (this.kind) {
            case 14: {
                MRAIDView.k((MRAIDView) this.target);
                return;
            }
            default: {
                com.smaato.sdk.ng.mraid.MRAIDView.i((com.smaato.sdk.ng.mraid.MRAIDView) this.target);
                return;
            }
        }
    }

    @Override
    public void onProgress(final long n, final long n2, final long n3) {
        // Kind 26 expects the com.google.android.exoplayer2 downloader, and any other kind the
        // androidx.media3 one; the three progress values pass through unchanged.
        switch (this.kind) {
            case 26: {
                ProgressiveDownloader.a((ProgressiveDownloader) this.target, n, n2, n3);
                return;
            }
            default: {
                androidx.media3.exoplayer.offline.ProgressiveDownloader.a((androidx.media3.exoplayer.offline.ProgressiveDownloader) this.target, n, n2, n3);
                return;
            }
        }
    }

    @Override
    public long timeUsToTargetTime(final long n) {
        // Kind 5 converts a time in microseconds to a FLAC sample number using the exoplayer2
        // metadata type, and any other kind uses the media3 type.
        switch (this.kind) {
            case 5: {
                return ((FlacStreamMetadata) this.target).getSampleNumber(n);
            }
            default: {
                return ((androidx.media3.extractor.FlacStreamMetadata) this.target).getSampleNumber(n);
            }
        }
    }

    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final com.google.android.exoplayer2.analytics.PlayerId playerId) {
        return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory.a((com.google.android.exoplayer2.extractor.ExtractorsFactory) this.target, playerId);
    }

    @Override
    public WindowInsetsCompat a(final View view, final WindowInsetsCompat windowInsetsCompat) {
        return FullscreenAdActivity.a((FullscreenAdActivity) this.target, view, windowInsetsCompat);
    }
}
