/*
 * Immutable holder for a list of log requests; equality, hashing and text all depend on that list
 * alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBase {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    /**
     * Another LogRequestBase is cast to a batch and compared by its list; any other object is
     * unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogRequestBase) {
            LogRequestBase other = (LogRequestBase) o;
            ArrayList otherRequests = ((BatchedLogRequest) other).logRequests;
            if (this.logRequests.equals(otherRequests)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the list hash XORed with 1000003, so a list hash of 0 gives 1000003.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
