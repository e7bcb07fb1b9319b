/*
 * An immutable GMT date-time value that carries its calendar parts and its timestamp, and that can
 * be serialized. One constructor serves deserialization and checks a bitmask of the fields it
 * read; the other builds a value directly and rejects a null weekday or month. Ordering uses only
 * the timestamp, while equals and hashCode use all nine fields. Because of that, two dates with
 * the same timestamp but different parts compare as 0 and are still not equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@SerialModel
public final class GmtDate implements Comparable {
    @NotNull
    public static final GmtDateCompanion Companion = new GmtDateCompanion();
    /**
     * There is one slot per field, in declaration order. Only index 3 (dayOfWeek) and index 6
     * (month) get serializers, and the plain number fields keep null.
     */
    public static final FieldSerializer[] childSerializers;
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final WeekDay dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final Month month;
    public final int year;
    public final long timestamp;

    static {
        ActionImpl action = new ActionImpl(14);
        Orientation orientation = Orientation.PUBLICATION;
        childSerializers = new FieldSerializer[]{null, null, null, LazyFactory.create(orientation, action), null, null, LazyFactory.create(orientation, new ActionImpl(15)), null, null};
        DateFactory.create(0L);
    }

    /**
     * Bit i of seen marks field i in declaration order, and bits above the ninth are masked off.
     * Example: seen 0x1fe means seconds was never read, so 0x1fe does not equal 511 and the error
     * path runs.
     */
    public GmtDate(int seen, int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // all nine fields must have been read
        if (511 != (seen & 0x1ff)) {
            // This is given the actual mask, the expected mask 511 and the serializer's
            // descriptor, so the missing fields can be named.
            SerializationErrors.throwMissingFieldException(seen, 511, GmtDateSerializer.INSTANCE.getDescriptor());
        }
        // Unlike the direct constructor, this one does no null check on dayOfWeek or month.
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object o) {
        // A non-GmtDate argument throws ClassCastException, and a null one fails at getClass with
        // NullPointerException.
        GmtDate other = (GmtDate) o;
        other.getClass();
        return Equality.compare(timestamp, other.timestamp);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GmtDate)) {
            return false;
        }
        GmtDate other = (GmtDate) o;
        if (seconds != other.seconds) {
            return false;
        }
        if (minutes != other.minutes) {
            return false;
        }
        if (hours != other.hours) {
            return false;
        }
        if (dayOfWeek != other.dayOfWeek) {
            return false;
        }
        if (dayOfMonth != other.dayOfMonth) {
            return false;
        }
        if (dayOfYear != other.dayOfYear) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        if (year != other.year) {
            return false;
        }
        return timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order equals compares them, multiplying the running
        // value by 31 after each one. The timestamp is added last and is not multiplied.
        int hash = Integer.hashCode(seconds) * 31;
        int hash1 = MathUtil.hashStep(minutes, hash, 31);
        int hash2 = MathUtil.hashStep(hours, hash1, 31);
        int hash3 = (this.dayOfWeek.hashCode() + hash2) * 31;
        int hash4 = MathUtil.hashStep(dayOfMonth, hash3, 31);
        int hash5 = MathUtil.hashStep(dayOfYear, hash4, 31);
        int hash6 = (month.hashCode() + hash5) * 31;
        int hash7 = MathUtil.hashStep(this.year, hash6, 31);
        return Long.hashCode(timestamp) + hash7;
    }

    @Override
    public final String toString() {
        // The output looks like GMTDate(seconds=5, minutes=0, ..., timestamp=5000), ending with
        // the timestamp and a closing parenthesis.
        return ParamUtils.appendLongAndChar(new StringBuilder("GMTDate(seconds=").append(seconds).append(", minutes=").append(minutes).append(", hours=")
                .append(hours).append(", dayOfWeek=").append(dayOfWeek).append(", dayOfMonth=").append(dayOfMonth).append(", dayOfYear=")
                .append(dayOfYear).append(", month=").append(month).append(", year=").append(year).append(", timestamp="), timestamp, ')');
    }

    public GmtDate(int seconds, int minutes, int hours, WeekDay dayOfWeek, int dayOfMonth, int dayOfYear, Month month, int year, long timestamp) {
        // The getClass calls throw NullPointerException for a null weekday or month before any
        // field is assigned.
        dayOfWeek.getClass();
        month.getClass();
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }
}
