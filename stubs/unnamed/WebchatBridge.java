// Stand-in for the Helpshift SDK's webchat JavaScript bridge (renamed into unnamed, not served): only the members the
// fragments use: the chat fragment (weakly held), the page-load timer and the platform services.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Timer;

public class WebchatBridge {
    public WeakReference fragmentRef;
    public Timer loadTimer;
    public HelpshiftPlatform platform;
}
