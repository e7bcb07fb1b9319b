// Stand-in for Ktor's HttpRequestData as a response holds it (renamed into unnamed): no members are called.
package unnamed;

public class RequestInfo {
}
