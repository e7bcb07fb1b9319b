// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase Installations: an auth token.
package unnamed;

public final class AuthTokenResult {
    public String token;
}
