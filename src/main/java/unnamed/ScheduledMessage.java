/*
 * Wraps a PlayerMessage with a mutable payload, window index and position, and orders instances so
 * those with a payload come first, sorted by window index and then by position.
 */
package unnamed;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.util.Util;

public final class ScheduledMessage implements Comparable<ScheduledMessage>
{
    public final PlayerMessage message;

    public Object payload;
    public int windowIndex;
    public long positionMs;

    public ScheduledMessage(PlayerMessage message)
    {
        this.message = message;
    }

    @Override public final int compareTo(ScheduledMessage msg2)
    {
        int result;
        ScheduledMessage msg1 = this;

        // When exactly one payload is null, the one with a payload sorts first. Two null payloads
        // compare as equal, so their order is left to the sort.
        if ((msg1.payload == null) != (msg2.payload == null))
        {
            if (msg1.payload != null)
            {
                result = -1;
            }
            else
            {
                result = 1;
            }
        }
        else if (msg1.payload == null)
        {
            result = 0;
        }
        else
        {
            // Both with a payload in window 2, at 500 ms and 200 ms: the windows tie, so
            // compareLong puts the 500 ms message after the other.
            int comparePos = msg1.windowIndex - msg2.windowIndex;
            if (comparePos != 0)
            {
                result = comparePos;
            }
            else
            {
                result = Util.compareLong(msg1.positionMs, msg2.positionMs);
            }
        }

        return result;
    }
}
