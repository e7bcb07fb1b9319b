// Stand-in for Ktor's OutgoingContent (renamed into unnamed): length and type are unknown unless a subclass says.
package unnamed;

public abstract class BaseSource {
    public Long getContentLength() {
        return null;
    }

    public ContentType getContentType() {
        return null;
    }
}
