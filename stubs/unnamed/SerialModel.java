// Stand-in for kotlinx.serialization's @Serializable marker as renamed into unnamed.
package unnamed;

public @interface SerialModel {
}
