package unnamed;

/**
 * The pair of banner controllers (top and bottom) that AdManager shows, with the manager they
 * report to, the delay before the next banner step and whether a banner has become visible.
 */
public final class BannerAdHolder {
    public MaxBannerAdListener topBanner;
    public MaxBannerAdListener bottomBanner;
    public AdManager manager;
    public BannerAdHolder owner = this;
    public boolean ready;
    /** 500 from the start too: the start-up load's result is not applied (its state is 0, not 1). */
    public int delayMillis = 500;
}
