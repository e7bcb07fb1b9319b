// Stand-in for Ktor's HttpStatusCode (renamed into unnamed): value and description.
package unnamed;

public final class StatusCode {
    public final int value;
    public final String description;

    public StatusCode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public String toString() {
        return value + " " + description;
    }
}
