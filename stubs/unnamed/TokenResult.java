// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class TokenResult {
    public String token;
    public int registrationStatus;
    public String fid;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String authToken;

    public TokenResult(String token, int registrationStatus, String fid, String refreshToken, long expiresInSecs,
            long tokenCreationEpochInSecs, String authToken) {
        this.token = token;
        this.registrationStatus = registrationStatus;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.authToken = authToken;
    }
}
