/*
 * Wraps a single PrivacyRequest; equality, hash and string form all delegate to it, so two
 * contexts are equal exactly when their requests are equal.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest prequest;

    public ExternalPrivacyContext(final PrivacyRequest aPrequest) {
        prequest = aPrequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PrivacyContext) {
            return this.prequest.equals(((ExternalPrivacyContext) (PrivacyContext) o).prequest);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash depends only on prequest, the one field equals compares.
        return (1000003 /* PRIME */) ^ this.prequest.hashCode();
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
