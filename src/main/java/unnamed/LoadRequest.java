package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * R8 merged several small classes into this one; each constructor fills its own fields.
 * - LoadRequest(LogEventHandler): the game's logger (Datadog's Logger): attributes added with
 *   addAttribute go with every log; log() hands a log to the handler.
 * - LoadRequest(int): a queued texture load (path, owner, sprite, next in the queue).
 * - LoadRequest(String): a to-string helper: class name and a chain of value holders (tail).
 * - LoadRequest(FacebookConnectManager, String, AccessToken): the graph callback of the "me"
 *   request, which fills the player's own entry.
 * Helpshift's code reads sessionState, eventBus, cacheDir and downloader, which it fills itself.
 */
public final class LoadRequest implements com.facebook.o {

    public LogEventHandler handler;
    public ConcurrentHashMap<String, Object> attributes;
    public Object path;
    public Object owner;
    public Object sprite;
    public Object next;
    public String className;
    public Object head;
    public Object tail;
    public FacebookConnectManager manager;
    public String trigger;
    public com.facebook.AccessToken token;
    public Object sessionState;
    public Object eventBus;
    public Object cacheDir;
    public Object downloader;

    public LoadRequest(LogEventHandler handler) {
        this.handler = handler;
        this.attributes = new ConcurrentHashMap<>();
    }

    public LoadRequest(int kind) {
    }

    public LoadRequest(String className) {
        this.className = className;
        UserProperties first = new UserProperties(27, false);
        this.head = first;
        this.tail = first;
    }

    public LoadRequest(FacebookConnectManager manager, String trigger, com.facebook.AccessToken token) {
        this.manager = manager;
        this.trigger = trigger;
        this.token = token;
    }

    public final void addAttribute(String key, Object value) {
        attributes.put(key, value == null ? JSONObject.NULL : value);
    }

    /** Sends a log with the logger's attributes, then the given ones (which win on equal keys). */
    public static void log(LoadRequest logger, int priority, String message, Map localAttributes) {
        java.util.HashMap all = new java.util.HashMap(logger.attributes);
        all.putAll(localAttributes);
        logger.handler.handleLog(priority, message, null, all);
    }

    /** "ClassName{value, value}" over the holder chain (the first holder is an empty head). */
    @Override
    public final String toString() {
        if (className == null) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (UserProperties h = (UserProperties) ((UserProperties) head).next; h != null; h = (UserProperties) h.next) {
            sb.append(separator).append(h.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }

    /** The "me" answer: the player's name, id and picture become the own entry. */
    @Override
    public final void a(com.facebook.y response) {
        if (response.c != null || response.b == null) {
            manager.selfLoadState = 2;
            return;
        }
        try {
            JSONObject me = response.b;
            JSONObject picture = me.getJSONObject("picture").getJSONObject("data");
            String name = me.getString("name");
            FriendEntry entry = new FriendEntry(name, me.getString("id"), picture.getString("url"),
                "gs60_fb_cached_pic_" + picture.getString("cache_key") + ".jpg");
            synchronized (FacebookConnectManager.selfLock) {
                if (manager.ownEntry != null) {
                    manager.ownEntry.releasePicture();
                }
                manager.ownEntry = entry;
            }
            FacebookConnectManager.savedUserName = name;
            manager.selfLoadState = 1;
        } catch (Exception e) {
            manager.selfLoadState = 2;
        }
    }

    /** Helpshift's app lifecycle handler (MultiTaskRunnable kind 1): the parts it tells of lifecycle changes. */
    public NotificationHelper notificationHelper;
    public PollingMediaClock pollController;

    /**
     * The lifecycle handler: sessionState is the session controller, and eventBus its own serial
     * queue, on which AppLifecycleTracker runs the lifecycle steps.
     */
    public LoadRequest(NotificationHelper notificationHelper, SessionController sessionController, PollingMediaClock pollController) {
        this.notificationHelper = notificationHelper;
        this.sessionState = sessionController;
        this.pollController = pollController;
        this.eventBus = new EventBus(null, null);
    }
}
