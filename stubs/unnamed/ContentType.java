// Stand-in for Ktor's ContentType (renamed into unnamed): type/subtype text.
package unnamed;

public final class ContentType {
    public final String contentType;
    public final String contentSubtype;

    public ContentType(String contentType, String contentSubtype) {
        this.contentType = contentType;
        this.contentSubtype = contentSubtype;
    }

    public String toString() {
        return contentType + "/" + contentSubtype;
    }
}
