/*
 * Runnable that carries an audio event dispatcher and an AudioTrackConfig and, when run, passes
 * both to one of two static methods of AudioRendererEventListener.EventDispatcher, chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AudioSink.AudioTrackConfig config = this.config;
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        // Only kind 0 goes to i; every other kind value, not just 1, goes to f.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i(dispatcher, config);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.f(dispatcher, config);
                return;
        }
    }
}
