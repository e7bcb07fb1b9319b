// Stand-in for Ktor's GMTDate(timestamp) factory (renamed into unnamed): the GMT calendar fields of a timestamp.
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateFactory {
    public static GmtDate create(long timestamp) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.setTimeInMillis(timestamp);
        // Calendar counts Sunday as 1; WeekDay starts at Monday.
        WeekDay day = WeekDay.values()[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7];
        return new GmtDate(c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), day,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_YEAR), Month.values()[c.get(Calendar.MONTH)],
                c.get(Calendar.YEAR), timestamp);
    }
}
