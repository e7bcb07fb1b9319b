package com.renririo.chinese.solitaire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

import device.PlainGpu;
import server.GameServerStandIn;

/**
 * Starts the program in its host, Robolectric, and drives it from a steps file:
 *
 *   mvn -B -q test -Dtest=StartRunner -Dsteps=src/test/resources/start-example.txt
 *
 * The launcher activity goes through its real lifecycle (create, start, resume); the GL view's own
 * GL thread runs the renderer's surface callbacks and every frame (queued with queueEvent, as the
 * engine's own work is) against the GPU stand-in, and the main looper idles one frame time after
 * each frame. Steps, one a line ('#' starts a comment): frames N, tap X Y, drag X1 Y1 X2 Y2,
 * key ID (an id queued as a key press queues it), back, pause, resume, restart (the app is left
 * and launched again: a new activity and, as in a new process, no game until its engine starts;
 * the saves stay), update (as restart, with the app updated to the next version code), show NAME
 * (a field of the game; A.B a field of that field). After each step it prints the current screen
 * and the touch zones of the last frame (and an activity the program started).
 * With -Dserver=stand-in the run starts the stand-in game server (stubs/server) on this machine and
 * points the game's server settings (its config values) at it on every start; the step
 * server KEY VALUE changes one of the stand-in's settings (GameServerStandIn.settings), and the
 * stand-in logs each request it answers. -Dqualifiers=Q runs on another device (Robolectric qualifiers,
 * such as w640dp-h360dp-land-xxhdpi for a landscape phone).
 * The program's classes are reached by name, so this compiles whatever the build holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartRunner {
    public static final String MAIN = "com.renririo.chinese.solitaire.RENRIRIO_Android_Main";
    public static final int FRAME_MS = 33;

    public PrintStream out = System.out;
    public ActivityController controller;
    public Activity activity;
    public GLSurfaceView view;
    public GLSurfaceView.Renderer renderer;
    public PlainGpu gpu;
    public int frame;
    public boolean paused;
    /** The stand-in game server the game is pointed at on every start, or null. */
    public GameServerStandIn server;
    public Intent shownStart;

    /** Runs before the application is made: without a steps file nothing runs. */
    @BeforeClass
    public static void stepsGiven() {
        String steps = System.getProperty("steps");
        Assume.assumeTrue("no steps file given (-Dsteps=FILE)", steps != null && !steps.isEmpty());
    }

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if ("stand-in".equals(System.getProperty("server"))) {
            server = GameServerStandIn.start();
            server.log = out;
        }
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        start();
        BufferedReader reader = new BufferedReader(new FileReader(steps));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            step(line);
        }
        reader.close();
        close();
        if (server != null) {
            server.stop();
        }
    }

    /** Ends the activity as leaving the app does: pause (unless paused), stop, destroy. */
    public void close() {
        if (!paused) {
            controller.pause();
        }
        controller.stop().destroy();
    }

    /** Builds the activity and hands its renderer a surface of the view's size. */
    public void start() throws Exception {
        // Robolectric keeps the program's statics between tests: each run starts without a game.
        Field game = Class.forName(MAIN).getDeclaredField("game");
        if (game.get(null) != null) {
            // The previous run's process ends: its analytics flusher stops, and its network replies
            // (on their own threads) may still reach its game.
            Thread flusher = (Thread) field(game.get(null), "analyticsFlusher");
            if (flusher != null) {
                flusher.interrupt();
            }
            Thread.sleep(1500);
            // and so does the work it left queued on the main looper (an ad's delayed retry, say)
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        }
        game.set(null, null);
        // The host's media player knows no files by itself: every track the program opens gets a
        // length, as a device's decoder would give it. A day: each time a looping track wraps, the
        // host's player posts its playback events twice, so a track that wrapped every second
        // doubled them until a long run ran out of memory; no run plays a track for a day.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo((int) Duration.ofDays(1).toMillis(), 0);
            }
        });
        controller = Robolectric.buildActivity((Class<Activity>) Class.forName(MAIN)).setup();
        paused = false;
        activity = (Activity) controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        view = (GLSurfaceView) field(activity, "glSurface");
        renderer = (GLSurfaceView.Renderer) field(activity, "renderer");
        gpu = new PlainGpu();
        int width = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        out.println("start: activity " + activity.getClass().getSimpleName() + ", surface " + width + "x" + height);
        onGlThread(new Runnable() {
            public void run() {
                renderer.onSurfaceCreated(gpu.gl, null);
                renderer.onSurfaceChanged(gpu.gl, width, height);
            }
        });
        // The engine start was queued behind the surface callbacks; this waits for it.
        onGlThread(new Runnable() {
            public void run() {
            }
        });
        if (server != null) {
            pointAt(server);
        }
        report();
    }

    /** Points the game's server settings (config values) at the stand-in server, before its first frame sends anything. */
    public void pointAt(final GameServerStandIn server) throws Exception {
        final Object game = field(Class.forName(MAIN), "game");
        final String[] keys = (String[]) field(game, "configKeys");
        final String[] values = (String[]) field(game, "configValues");
        onGlThread(new Runnable() {
            public void run() {
                for (String line : server.configLines()) {
                    for (int i = 0; i < keys.length; i++) {
                        if (line.startsWith(keys[i] + "=")) {
                            values[i] = line.substring(keys[i].length() + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * A player's tap (as the tap step) at the centre of the topmost zone with this id, once a frame
     * (at most 60 more) has queued it; false when none did.
     */
    public boolean tapZone(int id) throws Exception {
        int i = zone(id);
        for (int wait = 0; i < 0 && wait < 60; wait++) {
            frame();
            i = zone(id);
        }
        if (i < 0) {
            return false;
        }
        Object game = field(Class.forName(MAIN), "game");
        int x = ((int[]) field(game, "zoneX"))[i] + ((int[]) field(game, "zoneW"))[i] / 2;
        int y = ((int[]) field(game, "zoneY"))[i] + ((int[]) field(game, "zoneH"))[i] / 2;
        step("tap " + x + " " + y);
        return true;
    }

    /** Runs r on the GL view's GL thread and waits for it; its failure fails the run. */
    public void onGlThread(final Runnable r) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] failure = new Throwable[1];
        view.queueEvent(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    done.countDown();
                }
            }
        });
        if (!done.await(120, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the GL thread did not finish its work in 120 s");
        }
        if (failure[0] != null) {
            throw new RuntimeException("on the GL thread: " + failure[0], failure[0]);
        }
    }

    /** Runs work on the GL thread, where the program's frames and commands run, and returns its value. */
    public <T> T gl(final Callable<T> work) throws Exception {
        final Object[] value = new Object[1];
        onGlThread(new Runnable() {
            public void run() {
                try {
                    value[0] = work.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return (T) value[0];
    }

    public void frames(int n) throws Exception {
        for (int i = n; i > 0; i--) {
            frame();
        }
    }

    public void frame() throws Exception {
        onGlThread(new Runnable() {
            public void run() {
                renderer.onDrawFrame(gpu.gl);
            }
        });
        frame++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }

    /** The class name of the current screen (game.currentScreen), "null" when there is none. */
    public static String screen() throws Exception {
        Object game = field(Class.forName(MAIN), "game");
        Object screen = game == null ? null : field(game, "currentScreen");
        return screen == null ? "null" : screen.getClass().getSimpleName();
    }

    /** Runs frames until the current screen is one of names (at most max frames). */
    public void framesUntil(int max, String... names) throws Exception {
        for (int i = 0; i < max && !java.util.Arrays.asList(names).contains(screen()); i++) {
            frame();
        }
    }

    public void touch(int action, long downTime, int x, int y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void step(String line) throws Exception {
        int hash = line.indexOf('#');
        String text = (hash >= 0 ? line.substring(0, hash) : line).trim();
        if (text.isEmpty()) {
            return;
        }
        String[] w = text.split("\\s+");
        out.println("> " + text);
        switch (w[0]) {
            case "frames":
                frames(Integer.parseInt(w[1]));
                break;
            case "tap": {
                int x = Integer.parseInt(w[1]);
                int y = Integer.parseInt(w[2]);
                long down = SystemClock.uptimeMillis();
                touch(MotionEvent.ACTION_DOWN, down, x, y);
                frame();
                touch(MotionEvent.ACTION_UP, down, x, y);
                frame();
                break;
            }
            case "drag": {
                int x1 = Integer.parseInt(w[1]);
                int y1 = Integer.parseInt(w[2]);
                int x2 = Integer.parseInt(w[3]);
                int y2 = Integer.parseInt(w[4]);
                long down = SystemClock.uptimeMillis();
                touch(MotionEvent.ACTION_DOWN, down, x1, y1);
                frame();
                for (int i = 1; i <= 8; i++) {
                    touch(MotionEvent.ACTION_MOVE, down, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
                    frame();
                }
                touch(MotionEvent.ACTION_UP, down, x2, y2);
                frame();
                break;
            }
            case "key":
                // The activity's own queue for key presses (its onKeyUp maps Escape to id 2 there).
                activity.getClass().getMethod("queueKey", int.class).invoke(activity, Integer.parseInt(w[1]));
                frame();
                break;
            case "back":
                activity.onBackPressed();
                frame();
                break;
            case "pause":
                controller.pause();
                paused = true;
                break;
            case "resume":
                controller.resume();
                paused = false;
                break;
            case "restart":
                close();
                start();
                return;
            case "update": {
                // The app is updated: the installed version code grows by one, then it is
                // launched again as after restart.
                PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
                info.setLongVersionCode(info.getLongVersionCode() + 1);
                close();
                start();
                return;
            }
            case "server":
                server.settings.put(w[1], w[2]);
                out.println("  stand-in server: " + w[1] + " = " + w[2]);
                return;
            case "show": {
                Object value = field(Class.forName(MAIN), "game");
                for (String name : w[1].split("\\.")) {
                    value = value == null ? null : field(value, name);
                }
                out.println("  " + w[1] + " = " + describe(value));
                return;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + text);
        }
        report();
    }

    /** Prints the engine state, the current screen and the touch zones the last frame queued. */
    public void report() throws Exception {
        Object game = field(Class.forName(MAIN), "game");
        Object starter = field(activity, "lifecycleState");
        int error = gpu.gl.glGetError();
        out.println("  frame " + frame + ", engine state " + field(starter, "state") + ", draws " + gpu.drawCalls
                + (error != 0 ? ", GL error 0x" + Integer.toHexString(error) : ""));
        if (game == null) {
            out.println("  screen: (no game)");
            return;
        }
        Object screen = field(game, "currentScreen");
        out.println("  screen: " + (screen == null ? "null" : screen.getClass().getSimpleName()));
        // An activity the program started (an address opened...), left for a test to take.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null && started != shownStart) {
            out.println("  started: " + started.getAction() + " " + started.getData()
                    + (started.getComponent() != null ? " " + started.getComponent().getClassName() : ""));
        }
        shownStart = started;
        int count = (Integer) field(game, "zoneCount");
        int[] xs = (int[]) field(game, "zoneX");
        int[] ys = (int[]) field(game, "zoneY");
        int[] ws = (int[]) field(game, "zoneW");
        int[] hs = (int[]) field(game, "zoneH");
        int[] ids = (int[]) field(game, "zoneIds");
        int[] flags = (int[]) field(game, "zoneFlags");
        out.println("  zones: " + count);
        for (int i = 0; i < count; i++) {
            out.println("    id " + ids[i] + "  x " + xs[i] + " y " + ys[i] + " w " + ws[i] + " h " + hs[i] + "  flags " + flags[i]);
        }
    }

    /** Index of the last touch zone the last frame queued with this id, or -1. */
    public static int zone(int id) throws Exception {
        Object game = field(Class.forName(MAIN), "game");
        int[] ids = (int[]) field(game, "zoneIds");
        int i = (Integer) field(game, "zoneCount") - 1;
        while (i >= 0 && ids[i] != id) {
            i--;
        }
        return i;
    }

    public static String describe(Object value) {
        if (value == null || !value.getClass().isArray()) {
            return String.valueOf(value);
        }
        StringBuilder text = new StringBuilder("[");
        int n = Array.getLength(value);
        for (int i = 0; i < n && i < 64; i++) {
            text.append(i == 0 ? "" : ", ").append(describe(Array.get(value, i)));
        }
        return text.append(n > 64 ? ", ... (" + n + ")]" : "]").toString();
    }

    /** A field of target (or a static field when target is a Class), looked up through the superclasses. */
    public static Object field(Object target, String name) throws Exception {
        Class type = target instanceof Class ? (Class) target : target.getClass();
        for (; type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target instanceof Class ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
