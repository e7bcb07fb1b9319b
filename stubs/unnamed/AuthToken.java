// Stand-in for Firebase Installations' TokenResult as a response holds it (renamed into unnamed): no members are
// called.
package unnamed;

public abstract class AuthToken {
}
