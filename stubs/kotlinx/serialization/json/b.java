// Stand-in for kotlinx.serialization.json.b (kotlinx obfuscated name, not served here): only the members the fragments use.
package kotlinx.serialization.json;

public class b {
}
