// Stand-in for a Ktor engine's response reader (renamed into unnamed): no members are called.
package unnamed;

public class ResponseReader {
}
