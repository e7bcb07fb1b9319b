/*
 * In the media-clock role it reports playback position and parameters from its standalone clock
 * until a renderer supplies one, and it passes parameter changes on so both clocks agree;
 * onRendererEnabled adopts at most one renderer clock. In the polling role, handlePollResult takes
 * the latest response code, refreshes the interval bounds from the host's config, and schedules
 * the next poll on the executor with a delay that doubles up to a maximum. Each role reads the
 * untyped fields as the types its own constructor stored, so one role's methods fail their casts
 * on an object built for the other.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Acts either as a media clock or as a poll scheduler, depending on the constructor used;
// the untyped fields hold different objects in each role.
public final class PollingMediaClock implements io.bidmachine.media3.exoplayer.f0 {
   public final Object scheduler;
   public final Object standaloneClock;
   public Object rendererClock;
   public Object pollingIntervals;
   public boolean released;
   public boolean usingStandaloneClock;

   /**
    * Media-clock role: scheduler holds the load control and standaloneClock wraps the given clock.
    * rendererClock stays null until a renderer provides one.
    */
   public PollingMediaClock(io.bidmachine.media3.exoplayer.b0 loadControl, io.bidmachine.media3.common.util.s clock) {
      this.scheduler = loadControl;
      this.standaloneClock = new io.bidmachine.media3.exoplayer.a1(clock);
      this.usingStandaloneClock = true;
   }

   /**
    * Polling role: standaloneClock holds the target and rendererClock the host whose config and
    * shouldPoll() drive polling. pollingIntervals holds the base interval in first, the maximum in
    * second and the current interval in third.
    */
   public PollingMediaClock(PollingTarget target, PollingHost service, IntTriple pollingIntervals, ScheduledThreadPoolExecutor scheduler) {
      this.standaloneClock = target;
      this.rendererClock = service;
      this.pollingIntervals = pollingIntervals;
      this.scheduler = scheduler;
   }

   @Override
   public void a(io.bidmachine.media3.common.g0 playbackParameters) {
      // The standalone clock gets the parameters the renderer clock reports after the change, not
      // the requested ones, so both clocks report the same values.
      io.bidmachine.media3.exoplayer.f0 rendererClock = (io.bidmachine.media3.exoplayer.f0) this.rendererClock;
      if (rendererClock != null) {
         rendererClock.a(playbackParameters);
         playbackParameters = ((io.bidmachine.media3.exoplayer.f0) this.rendererClock).getPlaybackParameters();
      }
      ((io.bidmachine.media3.exoplayer.a1) this.standaloneClock).a(playbackParameters);
   }

   public void onRendererEnabled(io.bidmachine.media3.exoplayer.e renderer) {
      // Re-enabling the renderer whose clock is already adopted does nothing. A second, different
      // renderer clock throws through sneakyThrow, which never returns; the outer throw only ends
      // the expression. A newly adopted clock receives the standalone clock's current parameters
      // in field f.
      io.bidmachine.media3.exoplayer.f0 mediaClock = renderer.e();
      if (mediaClock != null && mediaClock != this.rendererClock) {
         if (this.rendererClock != null) {
            throw sneakyThrow(new ExoPlaybackException(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000));
         } else {
            this.rendererClock = mediaClock;
            this.pollingIntervals = renderer;
            mediaClock.a(((io.bidmachine.media3.exoplayer.a1) this.standaloneClock).f);
         }
      }
   }

   /**
    * Stops when released, when the host's shouldPoll() is false, or on code -1. Otherwise code 0
    * keeps the current interval, codes 200 to 399 and 500 and above double it up to the maximum,
    * and any other code stops polling. Starting from the defaults of 5000 and 60000 ms, the delays
    * run 10000, 20000, 40000, then 60000 instead of 80000.
    */
   public void handlePollResult(int responseCode) {
      PollingHost service = (PollingHost) this.rendererClock;
      if (this.released || !service.shouldPoll() || responseCode == -1) {
         HelpshiftLogger.debug("PolerCntlr", "Stopping poller, shouldPoll is false or STOP_POLLING received.", null);
      } else {
         int basePollingInterval = (Integer) service.config.get(5000, "base_polling_interval");
         int maxPollingInterval = (Integer) service.config.get(60000, "max_polling_interval");
         IntTriple pollingIntervals = (IntTriple) this.pollingIntervals;
         int intervalToQueue;
         // When the configured bounds change, the current interval restarts from the new base;
         // otherwise backoff continues from the stored value.
         if (pollingIntervals.first != basePollingInterval || pollingIntervals.second != maxPollingInterval) {
            pollingIntervals.first = basePollingInterval;
            pollingIntervals.third = basePollingInterval;
            pollingIntervals.second = maxPollingInterval;
         }

         if (responseCode == 0) {
            intervalToQueue = pollingIntervals.third;
         } else if ((responseCode >= 200 && responseCode < 400) || responseCode >= 500) {
            intervalToQueue = pollingIntervals.third * 2;
            if (intervalToQueue > pollingIntervals.second) {
               intervalToQueue = pollingIntervals.second;
            }

            pollingIntervals.third = intervalToQueue;
         } else {
            // With -1 stored as the current interval, a later code 0 also reaches the stop branch
            // unless the bounds change first.
            intervalToQueue = -1;
            pollingIntervals.third = -1;
         }

         if (intervalToQueue == -1) {
            HelpshiftLogger.debug("PolerCntlr", "Stopping poller, request failed", null);
         } else {
            HelpshiftLogger.debug("PolerCntlr", "Scheduling next poll with interval: " + intervalToQueue, null);

            // The next poll runs a PendingAction built from this object and 4 after the delay.
            // Scheduling errors, such as rejection by a shut-down executor, are logged and end the
            // chain of polls.
            try {
               ((ScheduledThreadPoolExecutor) this.scheduler).schedule(new ServiceHolder(new PendingAction(this, 4)), (long)intervalToQueue, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
               HelpshiftLogger.error("PolerCntlr", "Error in scheduling next poll", e);
            }
         }
      }

   }

   @Override
   public io.bidmachine.media3.common.g0 getPlaybackParameters() {
      io.bidmachine.media3.exoplayer.f0 rendererClock = (io.bidmachine.media3.exoplayer.f0) this.rendererClock;
      return rendererClock != null ? rendererClock.getPlaybackParameters() : ((io.bidmachine.media3.exoplayer.a1) this.standaloneClock).f;
   }

   @Override
   public long getPositionUs() {
      // Only the media-clock constructor sets usingStandaloneClock. When it is false and no
      // renderer clock is set, requireNonNull throws NullPointerException.
      if (this.usingStandaloneClock) {
         return ((io.bidmachine.media3.exoplayer.a1) this.standaloneClock).getPositionUs();
      } else {
         io.bidmachine.media3.exoplayer.f0 rendererClock = (io.bidmachine.media3.exoplayer.f0) this.rendererClock;
         Objects.requireNonNull(rendererClock);
         return rendererClock.getPositionUs();
      }
   }

   @Override
   public boolean hasSkippedSilenceSinceLastCall() {
      if (this.usingStandaloneClock) {
         return false;
      } else {
         io.bidmachine.media3.exoplayer.f0 rendererClock = (io.bidmachine.media3.exoplayer.f0) this.rendererClock;
         Objects.requireNonNull(rendererClock);
         return rendererClock.hasSkippedSilenceSinceLastCall();
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
