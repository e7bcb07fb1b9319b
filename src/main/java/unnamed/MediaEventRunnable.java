/*
 * A Runnable that carries one media-source load event, namely its load info and media data,
 * together with the dispatcher and listener to deliver it to, so the delivery can be queued and
 * run later. The fields are fixed at construction.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {
   public final int eventType;
   public final MediaSourceEventListener.EventDispatcher dispatcher;
   public final MediaSourceEventListener listener;
   public final LoadEventInfo loadInfo;
   public final MediaLoadData mediaLoadData;

   public MediaEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int eventType) {
      this.eventType = eventType;
      this.dispatcher = dispatcher;
      this.listener = listener;
      this.loadInfo = loadEventInfo;
      this.mediaLoadData = mediaLoadData;
   }

   @Override
   public final void run() {
      int type = this.eventType;
      MediaLoadData data = this.mediaLoadData;
      LoadEventInfo info = this.loadInfo;
      MediaSourceEventListener target = this.listener;
      MediaSourceEventListener.EventDispatcher source = this.dispatcher;
      // eventType selects the static EventDispatcher helper: 0 goes to c, 1 to d, and any other
      // value, including negatives, goes to a without any error.
      switch (type) {
         case 0:
            MediaSourceEventListener.EventDispatcher.c(source, target, info, data);
            return;
         case 1:
            MediaSourceEventListener.EventDispatcher.d(source, target, info, data);
            return;
         default:
            MediaSourceEventListener.EventDispatcher.a(source, target, info, data);
      }
   }
}
