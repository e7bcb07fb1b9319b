// Stand-in for the Firebase encoders' FieldDescriptor under its obfuscated name gi0 (not served).
package unnamed;

public final class gi0 {
    public final String name;

    public gi0(String name) { this.name = name; }

    public static gi0 a(String name) { return new gi0(name); }
}
