/*
 * Packs a mesh's vertex positions and texture coordinates into float buffers and picks the GLES20
 * primitive to draw them with. Both constructors produce the same fields from two different mesh
 * sources.
 */
package unnamed;

import android.opengl.GLES20;

import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.video.spherical.Projection;

import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final FloatBuffer vertices;
    public final FloatBuffer textureCoords;
    public final int vertexCount;
    public final int drawMode;

    public MeshBuffers(MoveHistory vertexPositions) {
        // Positions take three floats per vertex, so 36 floats give 12 vertices.
        this.vertexCount = ((float[]) vertexPositions.times).length / 3;
        this.vertices = io.bidmachine.media3.common.util.a.l((float[]) vertexPositions.times);
        this.textureCoords = io.bidmachine.media3.common.util.a.l((float[]) vertexPositions.items);
        // Mode 1 maps to triangle strip, mode 2 to triangle fan, and any other value to plain
        // triangles.
        switch(vertexPositions.size) {
            case 1:
                this.drawMode = GLES20.GL_TRIANGLE_STRIP;
                break;
            case 2:
                this.drawMode = GLES20.GL_TRIANGLE_FAN;
                break;
            default:
                this.drawMode = GLES20.GL_TRIANGLES;
        }
    }
    public MeshBuffers(Projection.SubMesh subMesh) {
        this.vertexCount = subMesh.getVertexCount();
        this.vertices = GlUtil.createBuffer(subMesh.vertices);
        this.textureCoords = GlUtil.createBuffer(subMesh.textureCoords);
        switch(subMesh.mode) {
            case 1:
                this.drawMode = GLES20.GL_TRIANGLE_STRIP;
                break;
            case 2:
                this.drawMode = GLES20.GL_TRIANGLE_FAN;
                break;
            default:
                this.drawMode = GLES20.GL_TRIANGLES;
        }
    }
}
