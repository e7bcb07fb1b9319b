// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// InMobi: a banner step (nothing here creates it).
package unnamed;

public final class BannerTask {
}
