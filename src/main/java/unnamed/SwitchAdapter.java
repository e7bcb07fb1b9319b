/*
 * Gathers unrelated callbacks in one class: a Consumer for SampleEntry, a cursor-to-list function,
 * a Boolean callback that drives the game's screens, and a Bundle factory, with the last two
 * choosing their branch from kind. Static helpers read single fields of MediaParser and
 * DrmInitData values. Further static helpers build a message and throw a specific exception type.
 * Those throw helpers are declared void yet never return normally.
 */
package unnamed;

import android.database.Cursor;
import android.media.DrmInitData;
import android.media.MediaParser;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.util.Consumer;
import com.google.firebase.components.DependencyException;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import net.pubnative.lite.sdk.utils.svgparser.SVGParseException;

/**
 * One class serves several callback interfaces. kind, fixed at construction, selects the branch in
 * accept(Boolean) and fromBundle.
 */
public final class SwitchAdapter implements BooleanConsumer, Bundleable.Creator, Listener2, Consumer {
    public final int kind;

    /**
     * accept(Boolean) handles kinds 3, 4 and 5 and sends every other value to its default branch.
     * fromBundle handles 8 and 10 to 13, with any other value going to Rating.a.
     */
    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    public static long getTimeMicros(MediaParser.SeekPoint point) {
        return point.timeMicros;
    }

    /**
     * This is an unchecked cast, so a non-InputReader throws ClassCastException and null passes
     * through unchanged.
     */
    public static MediaParser.InputReader asInputReader(Object value) {
        return (MediaParser.InputReader) value;
    }

    public static UUID getUuid(DrmInitData.SchemeInitData data) {
        return data.uuid;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * For example, (100, 120L) gives "Content-Length (120) and stream length (100) disagree".
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    /**
     * The int ch is cast to char, keeping its low 16 bits, and appended last. For example, format
     * "x=", parts a, b, c and ch 41 give "x=abc)".
     */
    public static void throwFormattedIllegalArgument(int ch, String format, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(format).append(first).append(second).append(third).append((char) ch)
                .toString());
    }

    /**
     * A null value fails at toString with NullPointerException instead of this exception.
     */
    public static void throwIllegalArgumentFrom(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns any null part into the text "null".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * The prefix parameter comes last, but its text leads the message: prefix, first, " and ",
     * second.
     */
    public static void throwIllegalArgumentPair(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(" and ").append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentWithPeriod(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('.').toString());
    }

    public static void throwSvgParseException(String message) throws SVGParseException {
        throw new SVGParseException(message);
    }

    /**
     * The message is the prefix followed by the four parts, with no separators, and the cause is
     * attached.
     */
    public static void throwRuntimeWithCause(String prefix, Object first, Object second, Object third, Object fourth, Throwable cause) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntimeWithSingleCause(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message, cause);
    }

    /**
     * This helper and the concat helpers below share one pattern: the message is prefix + first +
     * second, and only the thrown type differs.
     */
    public static void throwNullPointer(Object first, Object second, String prefix) {
        throw new NullPointerException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwDependencyException(Object first, Object second, String prefix) {
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentConcat(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateConcat(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override
    public void accept(Object value) {
        SampleQueue.a((SampleEntry) value);
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            byte[] bytes = null;
            if (name == null) {
                ErrorReporter.reportNull("Null backendName");
                return null;
            }
            EventType eventType = EventTypeMapper.fromInt(cursor.getInt(2));
            String encodedBytes = cursor.getString(3);
            if (encodedBytes != null) {
                bytes = Base64.decode(encodedBytes, 0);
            }
            list.add(new ByteArrayKey(name, bytes, eventType));
        }
        return list;
    }

    @Override
    public void accept(Boolean enabled) {
        // Every branch reads the shared static RENRIRIO_Android_Main.game, so that game must exist
        // before this runs. Only the default branch reads enabled.
        switch (this.kind) {
            case 3:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    game.setCanvas(game.homeScreen);
                    return;
                }
            case 4:
                {
                    // Fails with NullPointerException when there is no current screen, before the
                    // static closeWithSound runs (the table screen's own path when no ad is shown).
                    RENRIRIO_Android_Main.game.tableScreen.getClass();
                    GameKeyHandler.closeWithSound();
                    return;
                }
            case 5:
                {
                    GameState game = RENRIRIO_Android_Main.game;
                    GameKeyHandler screen = game.tableScreen;
                    HintLayer mainMenu = game.homeScreen;
                    // This only null-checks the table screen. openScreen is static and receives
                    // the home screen instead.
                    screen.getClass();
                    GameKeyHandler.openScreen(mainMenu);
                    return;
                }
            default:
                {
                    // Unboxing throws NullPointerException on a null argument, before the command
                    // is sent.
                    enabled.booleanValue();
                    RENRIRIO_Android_Main.game.commands.handleCommand(24);
                    return;
                }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each branch hands the whole bundle to that type's factory or constructor, and the
        // adapter keeps nothing from the call.
        switch (kind) {
            case 8:
                return PercentageRating.b(bundle);
            case 10:
                return new PlaybackException(bundle);
            case 11:
                return PlaybackParameters.a(bundle);
            case 12:
                return Player.Commands.a(bundle);
            case 13:
                return Player.PositionInfo.a(bundle);
            default:
                return Rating.a(bundle);
        }
    }
}
