// Stand-in for kotlin.text.MatchResult under its obfuscated name ng1 (not served): no members are called.
package unnamed;

public interface ng1 {
}
