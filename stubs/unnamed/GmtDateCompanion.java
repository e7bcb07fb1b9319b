// Stand-in for GMTDate's companion object (renamed into unnamed): no members are called.
package unnamed;

public final class GmtDateCompanion {
}
