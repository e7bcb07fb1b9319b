// Stand-in for ExoPlayer 2's SampleQueue sample-metadata entry, renamed by R8 (not served here): only the type
// SwitchAdapter casts to. ExoPlayer is not used here, so nothing creates these objects.
package unnamed;

public final class SampleEntry {
}
