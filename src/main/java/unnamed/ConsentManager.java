/*
 * Contract for loading, reading and resetting consent state, with listeners registered to observe
 * it.
 */
package unnamed;

public interface ConsentManager {

    public void addListener(ConsentListener consentListener);

    public void removeListener(ConsentListener consentListener);

    public ConsentState getConsent();

    public void load();

    public void reset();
}
