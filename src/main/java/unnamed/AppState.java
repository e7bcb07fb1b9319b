package unnamed;

/**
 * App-wide values kept by the activity: the install's attribution (tracking partner and campaign,
 * also saved as analytics user properties) and the listener told about friends answers.
 */
public final class AppState {
    public String trackingPartner;
    public String trackingCampaign;
    public FriendsListener friendsListener;
}
