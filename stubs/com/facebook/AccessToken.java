// Stand-in for the Facebook SDK's AccessToken (not served here): only the members this project reads. b is the
// expiry, j the token string, l the graph domain; m_2 is a date constant of the class that callers read (and drop).
// current is the signed-in token: there is no Facebook login here, so it stays null.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    public static final Date m_2 = new Date(Long.MAX_VALUE);
    public static volatile AccessToken current;

    public Date b;
    public String j;
    public String l;
}
