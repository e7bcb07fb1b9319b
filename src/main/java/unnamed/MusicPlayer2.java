package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

/**
 * The game's audio (game.effects): short sounds on a SoundPool, addressed by the int handle that
 * loadSound returns (0 = none), and one looping music track ("/menu_music", "/ingame_music",
 * "/win_music") on a MediaPlayer that follows the audio focus (AudioFocusChangeHandler).
 * Files are APK assets; a name without an extension is tried with each of soundSuffixes.
 */
public final class MusicPlayer2 {
    public static final String[] soundSuffixes = { ".ogg", ".mp3", ".wav" };

    public final Context context;
    public final SoundPool soundPool;
    public final AudioManager audioManager;
    public final AudioFocusChangeHandler focusHandler;
    public final Handler handler;
    public final Object playerLock = new Object();
    public final Object pendingLock = new Object();
    public MediaPlayer mediaPlayer;

    /** Sounds play only while enabled; the renderer clears it when the game comes back paused. */
    public volatile boolean enabled = true;
    /** The settings' music and sound switches (game.musicOn / game.sfxOn). */
    public volatile boolean musicEnabled = true;
    public volatile boolean soundEnabled = true;
    /** Music at 20% (quiet mode), and whether a full-screen ad is playing. */
    public volatile boolean quietMode;
    public volatile boolean adPlaying;

    /** The track the game wants, kept while the music is switched off or focus is missing. */
    public String currentTrack;
    public String pendingTrack;
    public volatile boolean wantsPlayback;
    public volatile boolean pendingStart;
    public volatile boolean hasAudioFocus;
    public volatile boolean isDucked;
    public volatile boolean transientLoss;
    public volatile boolean pausedForFocus;
    public volatile boolean pausedForLifecycle;
    public volatile boolean isLoaded;
    public volatile boolean isStarted;

    public MusicPlayer2(Context context) {
        this.context = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        this.soundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(attributes).build();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.focusHandler = new AudioFocusChangeHandler(this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Opens an asset, trying the suffixes when the name has none; null when it is not there. */
    public final AssetFileDescriptor openAsset(String name) {
        String path = AssetLoader.plainName(name);
        int slash = path.lastIndexOf('/');
        boolean hasSuffix = path.indexOf('.', slash + 1) >= 0;
        for (int i = hasSuffix ? -1 : 0; i < (hasSuffix ? 0 : soundSuffixes.length); i++) {
            String file = i < 0 ? path : path + soundSuffixes[i];
            if (AssetLoader.isBuiltin(file)) {
                try {
                    return context.getAssets().openFd(file);
                } catch (Exception e) {
                    RENRIRIO_Android_Application.logError("Audio: cannot open " + file + ": " + e);
                    return null;
                }
            }
        }
        return null;
    }

    public final int loadSound(String name) {
        AssetFileDescriptor fd = openAsset(name);
        if (fd == null) {
            return 0;
        }
        int id = soundPool.load(fd, 1);
        try {
            fd.close();
        } catch (Exception ignored) {
        }
        return id;
    }

    public final void releaseSound(int sound) {
        if (sound != 0) {
            soundPool.unload(sound);
        }
    }

    public final void play(int sound, int priority) {
        if (sound != 0 && enabled && soundEnabled) {
            soundPool.play(sound, 1.0f, 1.0f, priority, 0, 1.0f);
        }
    }

    /** Plays a sound after delayMs, on the main thread. */
    public final void schedule(final int sound, int delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play(sound, 1);
            }
        }, delayMs);
    }

    /** Starts a looping track, replacing the one playing; it waits for the audio focus. */
    public final void playMusic(String track) {
        synchronized (pendingLock) {
            currentTrack = track;
            pendingTrack = track;
        }
        wantsPlayback = true;
        if (!musicEnabled || pausedForLifecycle) {
            return;
        }
        if (!hasAudioFocus) {
            int result = audioManager.requestAudioFocus(focusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        if (hasAudioFocus) {
            startPlayback();
        } else {
            pendingStart = true;
        }
    }

    public final void startPlayback() {
        pendingStart = false;
        String track;
        synchronized (pendingLock) {
            track = pendingTrack;
            pendingTrack = null;
        }
        if (track == null || !wantsPlayback) {
            return;
        }
        AssetFileDescriptor fd = openAsset(track);
        synchronized (playerLock) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                } else {
                    mediaPlayer.reset();
                }
                isStarted = false;
                isLoaded = false;
                if (fd == null) {
                    return;
                }
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                isLoaded = true;
                float volume = isDucked || quietMode ? 0.2f : 1.0f;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.start();
                isStarted = true;
                pausedForFocus = false;
            } catch (Exception e) {
                RENRIRIO_Android_Application.logError("Audio: cannot play " + track + ": " + e);
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Stops the music and gives the audio focus back. */
    public final void stop() {
        wantsPlayback = false;
        pendingStart = false;
        synchronized (pendingLock) {
            currentTrack = null;
            pendingTrack = null;
        }
        synchronized (playerLock) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
            } catch (Exception ignored) {
            }
            pausedForFocus = false;
        }
        isStarted = false;
        isLoaded = false;
        if (hasAudioFocus) {
            audioManager.abandonAudioFocus(focusHandler);
            hasAudioFocus = false;
        }
    }

    public final void setVolume(float volume) {
        synchronized (playerLock) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(volume, volume);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Brings the music in line with the music switch: switched off it stops and keeps the track,
     * switched on it starts the kept track again.
     */
    public final void refresh() {
        if (!musicEnabled && isStarted) {
            String track = currentTrack;
            stop();
            currentTrack = track;
            wantsPlayback = track != null;
        } else if (musicEnabled && wantsPlayback && !isStarted && !pendingStart && currentTrack != null) {
            playMusic(currentTrack);
        }
    }

    /** The activity left the foreground: the music pauses and the sounds stop. */
    public final void pause() {
        pausedForLifecycle = true;
        soundPool.autoPause();
        synchronized (playerLock) {
            try {
                if (mediaPlayer != null && isStarted) {
                    mediaPlayer.pause();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** The activity is back: the paused music goes on. */
    public final void resume() {
        pausedForLifecycle = false;
        soundPool.autoResume();
        synchronized (playerLock) {
            try {
                if (mediaPlayer != null && isStarted && !pausedForFocus) {
                    mediaPlayer.start();
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        if (wantsPlayback && !isStarted && currentTrack != null) {
            playMusic(currentTrack);
        }
    }
}
