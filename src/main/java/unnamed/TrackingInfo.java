package unnamed;

/** The install attribution Adjust reported: the partner (network) and the campaign. */
public final class TrackingInfo {
    public Object partner;
    public Object campaign;
}
