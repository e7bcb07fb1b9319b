/*
 * Reacts to audio-focus changes for a MusicPlayer2 by updating its focus flags and its
 * MediaPlayer. A permanent loss stops and resets playback and drops any pending track. A transient
 * loss pauses only audio that is actually playing and remembers that it did. Regaining focus
 * restores full volume and resumes only such a focus-paused track, unless a start is pending, in
 * which case startPlayback runs instead. playerLock guards MediaPlayer calls and pendingLock
 * guards pendingTrack.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
  public final MusicPlayer2 player;

  public AudioFocusChangeHandler(MusicPlayer2 player) {
    this.player = player;
  }

  @Override 
  public void onAudioFocusChange(int focusChange) {
    MusicPlayer2 player = this.player;
    if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
      player.hasAudioFocus = true;
      player.isDucked = false;
      if (player.pendingStart) {
        player.startPlayback();
      } else {
        player.setVolume(1.0f);
        synchronized (player.playerLock) {
          try {
            // Resumes only when the pause came from a transient loss; music the user had stopped
            // stays stopped.
            if (player.transientLoss && player.pausedForFocus) {
              MediaPlayer mp = player.mediaPlayer;
              if (mp != null) {
                mp.start();
                player.pausedForFocus = false;
              }
            }
          } catch (Exception ignored) {
          }
        }
        player.transientLoss = false;
      }
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
      player.hasAudioFocus = false;
      player.isDucked = false;
      player.transientLoss = false;
      synchronized (player.pendingLock) {
        player.pendingTrack = null;
      }
      synchronized (player.playerLock) {
        player.wantsPlayback = false;
        try {
           // Stop and reset sit in separate try blocks, so reset still runs if stop throws.
           player.mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        try {
           player.mediaPlayer.reset();
        } catch (Exception ignored) {
        }
        player.pausedForFocus = false;
      }
      player.isStarted = false;
       player.isLoaded = false;
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      player.hasAudioFocus = false;
      player.isDucked = false;
      player.transientLoss = true;
      synchronized (player.playerLock) {
        try {
          MediaPlayer mp = player.mediaPlayer;
          // pausedForFocus is set only when something was playing, so regaining focus never starts
          // audio that was already idle.
          if (mp != null && mp.isPlaying()) {
             player.mediaPlayer.pause();
            player.pausedForFocus = true;
          }
        } catch (Exception ignored) {
        }
      }
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
      player.isDucked = true;
      // Ducking lowers volume to 0.2 and keeps playing; the next focus gain restores 1.0.
      player.setVolume(0.2f);
    }
  }
}
