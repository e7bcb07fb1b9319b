// Stand-in for the device's GPU (OpenGL ES 1.x behind javax.microedition.khronos.opengles.GL10),
// which Robolectric does not have: it hands out texture names, checks and records the GL10 calls
// the engine makes (start.md §7) and draws nothing. A call it does not know throws.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.HashSet;

import javax.microedition.khronos.opengles.GL10;

public final class PlainGpu implements InvocationHandler {
    public static final int MAX_TEXTURE_SIZE = 2048;
    public static final int TEXTURE_UNITS = 2;

    /** The GL10 object handed to the renderer. */
    public final GL10 gl;
    /** Texture name -> {width, height} of its image (0, 0 before glTexImage2D). */
    public final HashMap textures = new HashMap();
    public final HashSet enabled = new HashSet();
    public final HashSet clientStates = new HashSet();
    public final int[] boundTexture = new int[TEXTURE_UNITS];
    public int activeUnit;
    public int nextName = 1;
    public int matrixMode = GL10.GL_MODELVIEW;
    public int modelviewDepth = 1;
    public int projectionDepth = 1;
    public Buffer vertexPointer;
    public int error = GL10.GL_NO_ERROR;
    public int drawCalls;
    public int viewportWidth;
    public int viewportHeight;
    public int[] scissor = new int[4];

    public PlainGpu() {
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, this);
    }

    /** Keeps the first error until glGetError reads it, as GL does. */
    public void fail(int code) {
        if (error == GL10.GL_NO_ERROR) {
            error = code;
        }
    }

    public static boolean powerOfTwo(int n) {
        return n > 0 && (n & (n - 1)) == 0;
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] a) {
        String name = method.getName();
        switch (name) {
            case "glGenTextures": {
                int n = (Integer) a[0];
                int[] names = (int[]) a[1];
                int offset = (Integer) a[2];
                for (int i = 0; i < n; i++) {
                    names[offset + i] = nextName;
                    textures.put(nextName, new int[2]);
                    nextName++;
                }
                return null;
            }
            case "glDeleteTextures": {
                int n = (Integer) a[0];
                int[] names = (int[]) a[1];
                int offset = (Integer) a[2];
                for (int i = 0; i < n; i++) {
                    textures.remove(names[offset + i]);
                    for (int unit = 0; unit < TEXTURE_UNITS; unit++) {
                        if (boundTexture[unit] == names[offset + i]) {
                            boundTexture[unit] = 0;
                        }
                    }
                }
                return null;
            }
            case "glBindTexture": {
                int texture = (Integer) a[1];
                if (texture != 0 && !textures.containsKey(texture)) {
                    textures.put(texture, new int[2]);
                }
                boundTexture[activeUnit] = texture;
                return null;
            }
            case "glActiveTexture":
            case "glClientActiveTexture": {
                int unit = (Integer) a[0] - GL10.GL_TEXTURE0;
                // glClientActiveTexture is only range-checked here; unlike GL, the client unit it
                // picks is not kept.
                if (unit < 0 || unit >= TEXTURE_UNITS) {
                    fail(GL10.GL_INVALID_ENUM);
                } else if (name.equals("glActiveTexture")) {
                    activeUnit = unit;
                }
                return null;
            }
            case "glTexImage2D": {
                int width = (Integer) a[3];
                int height = (Integer) a[4];
                Buffer pixels = (Buffer) a[8];
                // Only RGBA with UNSIGNED_BYTE is accepted, and pixels must be non-null with at
                // least width*height*4 bytes left and go into a non-zero bound name; GL ES also
                // takes other formats, null pixels and the default texture 0.
                if ((Integer) a[6] != GL10.GL_RGBA || (Integer) a[7] != GL10.GL_UNSIGNED_BYTE) {
                    fail(GL10.GL_INVALID_ENUM);
                } else if (!powerOfTwo(width) || !powerOfTwo(height) || width > MAX_TEXTURE_SIZE || height > MAX_TEXTURE_SIZE
                        || pixels == null || pixels.remaining() < width * height * 4 || boundTexture[activeUnit] == 0) {
                    fail(GL10.GL_INVALID_VALUE);
                } else {
                    textures.put(boundTexture[activeUnit], new int[] { width, height });
                }
                return null;
            }
            case "glEnable":
                enabled.add(a[0]);
                return null;
            case "glDisable":
                enabled.remove(a[0]);
                return null;
            case "glEnableClientState":
                clientStates.add(a[0]);
                return null;
            case "glDisableClientState":
                clientStates.remove(a[0]);
                return null;
            case "glVertexPointer":
                vertexPointer = (Buffer) a[3];
                return null;
            case "glMatrixMode":
                matrixMode = (Integer) a[0];
                return null;
            case "glPushMatrix":
                if (matrixMode == GL10.GL_PROJECTION ? projectionDepth >= 2 : modelviewDepth >= 32) {
                    fail(GL10.GL_STACK_OVERFLOW);
                } else if (matrixMode == GL10.GL_PROJECTION) {
                    projectionDepth++;
                } else {
                    modelviewDepth++;
                }
                return null;
            case "glPopMatrix":
                if ((matrixMode == GL10.GL_PROJECTION ? projectionDepth : modelviewDepth) <= 1) {
                    fail(GL10.GL_STACK_UNDERFLOW);
                } else if (matrixMode == GL10.GL_PROJECTION) {
                    projectionDepth--;
                } else {
                    modelviewDepth--;
                }
                return null;
            case "glViewport":
                viewportWidth = (Integer) a[2];
                viewportHeight = (Integer) a[3];
                return null;
            case "glScissor":
                for (int i = 0; i < 4; i++) {
                    scissor[i] = (Integer) a[i];
                }
                return null;
            case "glDrawArrays": {
                int last = (Integer) a[1] + (Integer) a[2];
                // Needs the vertex array on and room for (first+count)*2 values, as if each vertex
                // had two components, e.g. first 0 and count 4 need capacity 8; GL neither
                // range-checks the pointer nor reports an error for these cases.
                if (!clientStates.contains(GL10.GL_VERTEX_ARRAY) || vertexPointer == null || vertexPointer.capacity() < last * 2) {
                    fail(GL10.GL_INVALID_OPERATION);
                } else {
                    drawCalls++;
                }
                return null;
            }
            case "glGetError": {
                int code = error;
                error = GL10.GL_NO_ERROR;
                return code;
            }
            case "glGetIntegerv": {
                int pname = (Integer) a[0];
                int[] params = (int[]) a[1];
                int offset = (Integer) a[2];
                if (pname == GL10.GL_MAX_TEXTURE_SIZE) {
                    params[offset] = MAX_TEXTURE_SIZE;
                } else if (pname == GL10.GL_MAX_TEXTURE_UNITS) {
                    params[offset] = TEXTURE_UNITS;
                } else {
                    // Any other pname gives GL_INVALID_ENUM here, though GL answers many more
                    // queries.
                    fail(GL10.GL_INVALID_ENUM);
                }
                return null;
            }
            case "glTexParameterx":
            case "glTexParameterf":
            case "glTexEnvf":
            case "glBlendFunc":
            case "glTexCoordPointer":
            case "glColorPointer":
            case "glColor4f":
            case "glLoadIdentity":
            case "glOrthof":
            case "glTranslatef":
            case "glRotatef":
            case "glScalef":
            case "glShadeModel":
            case "glClear":
            case "glClearColor":
            case "glFlush":
                // Accepted and ignored: nothing is drawn, cleared or stored.
                return null;
            case "toString":
                return "PlainGpu";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == a[0];
            default:
                throw new UnsupportedOperationException("GL call not in the GPU stand-in: " + name);
        }
    }
}
