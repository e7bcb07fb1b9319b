// Stand-in for Ktor's HttpRequestData (renamed into unnamed): no members are called.
package unnamed;

public class HttpRequestData {
}
