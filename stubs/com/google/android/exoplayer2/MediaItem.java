// Stand-in for com.google.android.exoplayer2.MediaItem (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class MediaItem implements Bundleable {
    // Added for MultiTaskHandler: a media item and its parts, restored from a bundle (they hold nothing here).
    public static MediaItem a(android.os.Bundle bundle) {
        return new MediaItem();
    }

    public static class RequestMetadata implements Bundleable {
        public static RequestMetadata a(android.os.Bundle bundle) {
            return new RequestMetadata();
        }
    }

    public static class LiveConfiguration implements Bundleable {
        public static LiveConfiguration a(android.os.Bundle bundle) {
            return new LiveConfiguration();
        }
    }

    public static class ClippingConfiguration implements Bundleable {
        public static ClippingConfiguration a(android.os.Bundle bundle) {
            return new ClippingConfiguration();
        }
    }
}
