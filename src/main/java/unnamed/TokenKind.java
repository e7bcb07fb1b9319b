/*
 * Four TokenKind constants, each a distinct instance created at class load; the class adds no
 * fields.
 */
package unnamed;

public final class TokenKind extends SimpleNameBase {

    public static final TokenKind kindOne = new TokenKind();
    public static final TokenKind kindTwo = new TokenKind();
    public static final TokenKind kindThree = new TokenKind();
    public static final TokenKind kindFour = new TokenKind();
}
