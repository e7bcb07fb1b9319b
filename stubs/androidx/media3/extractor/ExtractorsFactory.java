// Stand-in for AndroidX Media3's ExtractorsFactory (not served here): only the members this project calls.
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
