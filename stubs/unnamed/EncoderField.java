// Stand-in for the Firebase encoders' FieldDescriptor factory (renamed into unnamed, not served): a named field.
package unnamed;

public final class EncoderField {
    public final String name;

    public EncoderField(String name) { this.name = name; }

    public static EncoderField of(String name) { return new EncoderField(name); }
}
