// Stand-in for Ktor's ContentType.Application constants (renamed into unnamed): the default octet-stream type.
package unnamed;

public final class ContentTypes {
    public static final ContentType DEFAULT = new ContentType("application", "octet-stream");
}
