// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the API error kinds the analytics sync reacts to.
package unnamed;

public final class ApiErrorType {
    public static final ApiError SESSION_EXPIRED = new ApiError("SESSION_EXPIRED");
    public static final ApiError IDENTITY_FEATURE_NOT_ENABLED = new ApiError("IDENTITY_FEATURE_NOT_ENABLED");
}
