// Stand-in for Ktor's GMTDate(timestamp?) as renamed into unnamed: a null timestamp means now.
package unnamed;

public final class CookieUtils {
    public static GmtDate parse(Long timestamp) {
        return DateFactory.create(timestamp != null ? timestamp : System.currentTimeMillis());
    }
}
