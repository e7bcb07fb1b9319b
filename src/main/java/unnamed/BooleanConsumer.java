package unnamed;

/** Result callback of an ad or placement: true when it was shown (AdManager.showAdByInternalId). */
public interface BooleanConsumer {
    void accept(Boolean value);
}
