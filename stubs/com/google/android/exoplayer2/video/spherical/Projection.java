// Stand-in for com.google.android.exoplayer2.video.spherical.Projection (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.video.spherical;

public class Projection {
    public static class SubMesh {
        public int getVertexCount() {
            return 0;
        }
        public Object vertices;
        public Object textureCoords;
        public int mode;
    }
}
