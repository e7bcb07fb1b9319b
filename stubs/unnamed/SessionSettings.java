// Stand-in for Firebase Sessions' SessionsSettings (renamed into unnamed): no members are called.
package unnamed;

public class SessionSettings {
}
