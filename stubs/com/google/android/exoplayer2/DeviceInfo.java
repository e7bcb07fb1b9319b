// Stand-in for ExoPlayer 2's DeviceInfo (not served here): only the members this project calls.
package com.google.android.exoplayer2;

public class DeviceInfo {
}
