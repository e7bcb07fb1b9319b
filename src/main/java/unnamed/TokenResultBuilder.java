/*
 * Collects the fields of a TokenResult and builds one only when registrationStatus is non-zero and
 * flags equals 3. Otherwise it names each missing property in a call to Failures.raise.
 */
package unnamed;

public final class TokenResultBuilder
{
    public String token;
    public int registrationStatus;

    public String fid;
    public String refreshToken;

    public long expiresInSecs;
    public long tokenCreationEpochInSecs;

    public String authToken;

    /**
     * build reads bit 1 as expiresInSecs being present and bit 2 as tokenCreationEpochInSecs being
     * present, and needs both.
     */
    public byte flags;

    public final TokenResult build()
    {
        TokenResult result;

        if (this.flags == 3)
        {
            if (this.registrationStatus != 0)
            {
                result = new TokenResult(this.token, this.registrationStatus, this.fid,
                        this.refreshToken, this.expiresInSecs,
                        this.tokenCreationEpochInSecs, this.authToken);

                return result;
            }
        }

        // Collect the names of missing required properties

        StringBuilder properties = new StringBuilder();

        // With flags 1 and registrationStatus 0, the collected text is " registrationStatus
        // tokenCreationEpochInSecs".
        if (this.registrationStatus == 0) {
            properties.append(" registrationStatus");
        }

        if ((this.flags & 1) == 0) {
            properties.append(" expiresInSecs");
        }

        if ((this.flags & 2) == 0) {
            properties.append(" tokenCreationEpochInSecs");
        }

        Failures.raise(ParamUtils.concatBuilder("Missing required properties:", properties));

        // Reached only if Failures.raise returns.
        return null;
    }
}
