// Stand-in for Crashlytics' Event.Device base (renamed into unnamed, not served).
package unnamed;

public abstract class DeviceInfo {
}
