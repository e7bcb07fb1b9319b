/*
 * Runs interstitial and rewarded ad shows and keeps the counters behind them. showAdByInternalId
 * puts a request through a chain of gates: network, ad point config, an already-running show, the
 * enabled flag, the per-point cooldown, the point's ad-type sequence and an install offset. It
 * then picks a ready controller in round-robin order, and finishShow later ends that show, records
 * its time and calls the stored callback. saveToFile and loadFromFile keep counters, the 21-day
 * show history and the per-timer last-show times in two versioned binary files, and loading also
 * reads the cross-promotion banner list and resets controller state. showTimeLock guards
 * lastShowTimes and failCount, and counterLock guards eventCounter.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdManager extends BaseScreen {
  public long lastTimestamp;
  public static int reservedCounter;
  public int nowSeconds;
  /**
   * Only the sizes of this map and loadingPoints are read in this class, by getStatusFlags.
   */
  public final HashMap readyPoints;
  public final HashMap loadingPoints;
  public final Object controllerLock;
  /**
   * Keyed by a point's timer name, else its point name, else the raw id; values are epoch
   * milliseconds. Always accessed under showTimeLock and saved to the second file.
   */
  public final HashMap lastShowTimes;
  public final Object showTimeLock;
  public final Object counterLock;
  /**
   * Source of ids for nextEventId; it is saved and restored, so ids keep increasing across runs.
   */
  public volatile long eventCounter;
  public BannerAdHolder activeCallbacks;
  public BannerAdHolder spareCallbacks;
  public int normalCount;
  public int rewardedCount;
  public int cancelCount;
  public int bonusCount;
  public String[] bannerUrls;
  public String[] bannerImages;
  public int bannerIndex;
  public int bannerCount;
  public boolean loaded;
  public boolean dirty;
  public boolean initialized;
  public boolean paused;
  public int mode;
  public int failCount;
  public int controllerCount;
  /**
   * Only the first controllerCount entries are scanned; controllerCursor is where the next
   * round-robin search begins.
   */
  public AdController[] controllers;
  public int controllerCursor;
  public int rewardedCount2;
  /**
   * Rewarded pool, searched like controllers but with rewardedCount2 and rewardedCursor.
   */
  public AdController[] rewardedControllers;
  public int rewardedCursor;
  public boolean pending;
  public BooleanConsumer pendingCallback;
  public String pendingPoint;
  public String currentAdPoint;
  public TiledBitmapTexture bannerHelper;
  public int dailyCount;
  public int lastDay;
  public int sessionShows;
  /**
   * Index 0 is the most recent past day and index 20 the oldest; entries are -1 after loading a
   * first file older than version 4.
   */
  public final int[] dailyHistory;
  public int todayShows;
  public String storedKey;
  public int showState;
  public boolean busy;
  public static int sessionIndex;
  public static String[] reservedNames;
  public static String[] reservedList;
  public static String reservedKey;
  public static String serverKey;
  public volatile boolean isShowing;
  public int showDeadline;
  public int retryCount;
  /**
   * Non-null while a show is running; showAdByInternalId denies new requests with already_showing
   * until finishShow or the failure path clears it.
   */
  public AdController activeController;
  public int lastResetSeconds;
  public boolean rewarded;
  public static volatile int sessionPhase;
  public boolean pendingReload;
  public int pendingCount;
  public int bannerDelay;

  public AdManager() {
    this.paused = false;
    SystemClock.uptimeMillis();
    System.currentTimeMillis();
    this.lastResetSeconds = 0;
    this.rewarded = false;
    this.readyPoints = new HashMap();
    this.loadingPoints = new HashMap();
    this.controllerLock = new Object();
    this.lastShowTimes = new HashMap();
    this.showTimeLock = new Object();
    this.counterLock = new Object();
    this.eventCounter = 0L;
    this.activeCallbacks = null;
    this.spareCallbacks = null;
    this.normalCount = 0;
    this.rewardedCount = 0;
    this.cancelCount = 0;
    this.bonusCount = 0;
    this.paused = false;
    this.mode = 0;
    this.failCount = 0;
    this.controllerCount = 0;
    this.controllers = null;
    this.controllerCursor = 0;
    this.rewardedCount2 = 0;
    this.rewardedControllers = null;
    this.rewardedCursor = 0;
    this.activeController = null;
    this.pendingCallback = null;
    this.pendingPoint = null;
    this.lastResetSeconds = 0;
    this.storedKey = null;
    // 21 entries, matching the 21-iteration loops in saveToFile, loadFromFile and rollOverDay.
    this.dailyHistory = new int[21];
  }

  /**
   * Each of the two files is written to a fresh temp file in the cache directory, and then
   * finishSave gets that writer together with the final file name.
   */
  public final void saveToFile() {
    final StringBuffer context = new StringBuffer(1024);
    SaveFileWriter activeSaveFile3 = null;
    SaveFileWriter activeSaveFile2;
    try {
      final String tempFileName = "gs60_loadsave__";
      final String s2 = ".tmp";
      final File cacheDir1 = RENRIRIO_Android_Main.activeInstance.getCacheDir();
      File tempFile2;
      try {
        tempFile2 = File.createTempFile(
          tempFileName,
          s2,
          cacheDir1);
      } catch (IOException e) {
        RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: gs60_ad_mgr2.sav");
        tempFile2 = null;
      }
      if (tempFile2 != null) {
        activeSaveFile2 = new SaveFileWriter(new BufferedOutputStream(
                new FileOutputStream(tempFile2)), tempFile2,
                false);
        // header byte marks the file as valid
        GameState.writeByte(activeSaveFile2, (byte) 1);
      } else {
        activeSaveFile2 = null;
      }
    } catch (Exception e7) {
      // If opening throws, the writer stays null and this error is logged with the target file
      // name.
      MathUtil4.logException(e7, new StringBuilder("Exception save opening: gs60_ad_mgr2.sav exception: "));
      activeSaveFile2 = null;
    }
    try {
      // The reader branches on this version: below 2 there is a single count, below 4 the history
      // is discarded, and below 6 extra strings follow the stored key.
      final int fileFormatVersion = 6;
      GameState.writeInt(activeSaveFile2, fileFormatVersion);
      final int time3 = (int) (System.currentTimeMillis() / 1000L);
      GameState.writeInt(activeSaveFile2, time3);
      // 32 reserved zero ints; loadFromFile reads and discards the same 32, so the later fields
      // stay at matching offsets.
      for (int v21 = 0; v21 < 32; ++v21) {
        GameState.writeInt(activeSaveFile2, 0);
      }
      // Field order from here must match the read order in loadFromFile exactly, because the
      // format has no field tags.
      final int field_121 = this.normalCount;
      GameState.writeInt(activeSaveFile2, field_121);
      final int field_122 = this.rewardedCount;
      GameState.writeInt(activeSaveFile2, field_122);
      final int field_123 = this.cancelCount;
      GameState.writeInt(activeSaveFile2, field_123);
      final int field_124 = this.bonusCount;
      GameState.writeInt(activeSaveFile2, field_124);
      final int field_125 = this.sessionShows;
      GameState.writeInt(activeSaveFile2, field_125);
      final int field_126 = this.dailyCount;
      GameState.writeInt(activeSaveFile2, field_126);
      final int field_127 = this.lastDay;
      GameState.writeInt(activeSaveFile2, field_127);
      for (int i = 0; i < 21; ++i) {
        final int field_128 = this.dailyHistory[i];
        GameState.writeInt(activeSaveFile2, field_128);
      }
      final int field_129 = this.todayShows;
      GameState.writeInt(activeSaveFile2, field_129);
      boolean b;
      if (this.storedKey != null) {
        b = true;
      } else {
        b = false;
      }
      // A presence flag comes before the optional key, so the reader knows whether a string
      // follows.
      GameState.writeBoolean(activeSaveFile2, b);
      if (this.storedKey != null) {
        context.setLength(0);
        context.append(this.storedKey);
        // Each char is written as a 16-bit short and the string ends with a 0 short, so a char of
        // value 0 inside the key would end it early when read back.
        for (int v26 = 0; v26  < context.length (); ++v26)
          GameState.writeShort(activeSaveFile2, (short) context.charAt(v26));
        GameState.writeShort(activeSaveFile2, (short) 0);
      }
    } catch (Exception e5) {
    }
    // The first file is finished before the second is opened, and both reuse the same
    // StringBuffer.
    RENRIRIO_Android_Main.finishSave("gs60_ad_mgr2.sav",
            activeSaveFile2);
    try {
      final String tempFileName3 = "gs60_loadsave__";
      final String s4 = ".tmp";
      final File cacheDir2 = RENRIRIO_Android_Main.activeInstance.getCacheDir();
      File tempFile3;
      try {
        tempFile3 = File.createTempFile(
          tempFileName3,
          s4,
          cacheDir2);
      } catch (IOException e8) {
        RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: gs60_ad_mgr3.sav");
        tempFile3 = null;
      }
      if (tempFile3 != null) {
        final SaveFileWriter openedSaveFile = new SaveFileWriter(new BufferedOutputStream(
                new FileOutputStream(tempFile3)), tempFile3, false);
        GameState.writeByte(openedSaveFile, (byte) 1);
        activeSaveFile3 = openedSaveFile;
      }
    } catch (Exception e7) {
      MathUtil4.logException(e7, new StringBuilder("Exception save opening: gs60_ad_mgr3.sav exception: "));
    }
    try {
      // Version 3 of the second file: the fail count, the event counter (read from version 2) and
      // the show-time map (read from version 3).
      final int fileFormatVersion2 = 3;
      GameState.writeInt(activeSaveFile3, fileFormatVersion2);
      final int field_151;
      // Each value is read under the same lock that its writers use, so the saved number is a
      // consistent snapshot.
      synchronized (this.showTimeLock) {
        field_151 = this.failCount;
      }
      GameState.writeInt(activeSaveFile3, field_151);
      final long field_152;
      synchronized (this.counterLock) {
        field_152 = this.eventCounter;
      }
      GameState.writeLong(activeSaveFile3, field_152);
      // The whole map is written under showTimeLock, so the size written first matches the number
      // of entries that follow.
      synchronized (this.showTimeLock) {
        final int size1 = this.lastShowTimes.size();
        GameState.writeInt(activeSaveFile3, size1);
        for (final Map.Entry entry : (Set<Map.Entry>) this.lastShowTimes.entrySet()) {
          final String s6 = (String)entry.getKey();
          final Long n4 = (Long)entry.getValue();
          boolean b2;
          if (s6 != null) {
            b2 = true;
          }
          else {
            b2 = false;
          }
          GameState.writeBoolean(activeSaveFile3, b2);
          if (s6 != null) {
            context.setLength(0);
            context.append(s6);
            for (int v27 = 0; v27 < context.length(); ++v27) {
              GameState.writeShort(activeSaveFile3, (short)context.charAt(v27));
            }
            GameState.writeShort(activeSaveFile3, (short) 0);
          }
          // Values are Longs put there by recordShowTime or loadFromFile, unboxed for writing.
          GameState.writeLong(activeSaveFile3, n4);
        }
      }
    } catch (Exception e6) {
    }
    RENRIRIO_Android_Main.finishSave("gs60_ad_mgr3.sav", activeSaveFile3);
  }

  public final void loadFromFile() {
    // The flag is set first, so it is true even when both files are missing or unreadable.
    this.loaded = true;
    final StringBuffer context = new StringBuffer(1024);
    InputStream inputStream = null;
    {
      try {
        inputStream = new BufferedInputStream(
                RENRIRIO_Android_Main.activeInstance
                        .openFileInput("gs60_ad_mgr2.sav"));
        // A missing file or a header byte other than 1 leaves inputStream null, and the field
        // reads below then run against that null stream.
        if (GameState.readByte(inputStream) != 1) {
          inputStream.close();
          inputStream = null;
        }
      } catch (Exception e) {
        inputStream = null;
      }
    }
    try {
      // int1 is the first file's format version and picks the branches below.
      final int int1 = GameState.readInt(inputStream);
      // The saved timestamp is read only to advance the stream.
      GameState.readInt(inputStream);
      for (int v7 = 0; v7 < 32; ++v7) {
        GameState.readInt(inputStream);
      }
      final int int3 = GameState.readInt(inputStream);
      this.normalCount = int3;
      // Files before version 2 held one count, which is copied into all four counters.
      if (int1 >= 2) {
        final int int4 = GameState.readInt(inputStream);
        this.rewardedCount = int4;
        final int int5 = GameState.readInt(inputStream);
        this.cancelCount = int5;
        final int int6 = GameState.readInt(inputStream);
        this.bonusCount = int6;
      } else {
        final int normalCount = this.normalCount;
        this.rewardedCount = normalCount;
        this.bonusCount = normalCount;
        this.cancelCount = normalCount;
      }
      final int int7 = GameState.readInt(inputStream);
      this.sessionShows = int7;
      final int int8 = GameState.readInt(inputStream);
      this.dailyCount = int8;
      final int int9 = GameState.readInt(inputStream);
      this.lastDay = int9;
      for (int v8 = 0; v8 < 21; ++v8) {
        final int[] dailyHistory = this.dailyHistory;
        final int int10 = GameState.readInt(inputStream);
        dailyHistory[v8] = int10;
        // Before version 4 the history values are still read to keep the stream position, then
        // replaced with -1.
        if (int1 < 4) {
          this.dailyHistory[v8] = -1;
        }
      }
      final int int11 = GameState.readInt(inputStream);
      this.todayShows = int11;
      // As with the history, an older file's today count is read and then reset to 0.
      if (int1 < 4) {
        this.todayShows = 0;
      }
      // strings are stored as null-terminated sequences of shorts
      if (GameState.readBoolean(inputStream)) {
        context.setLength(0);
        context.setLength(0);
        while (true) {
          final char char1 = (char) GameState.readShort(inputStream);
          if (char1 == '\0') {
            break;
          }
          context.append(char1);
        }
        this.storedKey = context.toString();
      }
      // Versions below 6 carry two or three more strings that fill game fields only while those
      // fields are still null. For example, a version 5 file holds the stored key, then label,
      // status text and save key; version 4 stops after the status text.
      if (int1 < 6) {
        String substring = null;
        if (GameState.readBoolean(inputStream)) {
          context.setLength(0);
          context.setLength(0);
          while (true) {
            final char char2 = (char) GameState.readShort(inputStream);
            if (char2 == '\0') {
              substring = context.toString();
              break;
            }
            context.append(char2);
          }
        }
        String substring2 = null;
        if (GameState.readBoolean(inputStream)) {
          context.setLength(0);
          context.setLength(0);
          while (true) {
            final char char3 = (char) GameState.readShort(inputStream);
            if (char3 == '\0') {
              substring2 = context.toString();
              break;
            }
            context.append(char3);
          }
        }
        final GameState game = RENRIRIO_Android_Main.game;
        if (game.label == null) {
          game.label = substring;
        }
        if (game.statusText == null) {
          game.statusText = substring2;
        }
        if (int1 >= 5) {
          String substring3 = null;
          if (GameState.readBoolean(inputStream)) {
            context.setLength(0);
            context.setLength(0);
            while (true) {
              final char char4 = (char) GameState.readShort(inputStream);
              if (char4 == '\0') {
                substring3 = context.toString();
                break;
              }
              context.append(char4);
            }
          }
          final GameState game3 = RENRIRIO_Android_Main.game;
          if (game3.saveKey == null) {
            game3.saveKey = substring3;
          }
        }
      }
    } catch (Exception e2) {
    }
    // Any exception in the read block ends it early, and this close still runs for whatever stream
    // was opened.
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (Exception e3) {
      }
    }
    inputStream = null;
    {
      try {
        inputStream = new BufferedInputStream(
                RENRIRIO_Android_Main.activeInstance
                        .openFileInput("gs60_ad_mgr3.sav"));
        if (GameState.readByte(inputStream) != 1) {
          inputStream.close();
          inputStream = null;
        }
      } catch (Exception e4) {
        inputStream = null;
      }
    }
    try {
      // int12 is the second file's version; fields newer than it are skipped and keep their
      // current values.
      final int int12 = GameState.readInt(inputStream);
      synchronized (this.showTimeLock) {
        final int int13 = GameState.readInt(inputStream);
        this.failCount = int13;
      }
      if (int12 >= 2) {
        final long long1 = GameState.readLong(inputStream);
        synchronized (this.counterLock) {
          this.eventCounter = long1;
        }
      }
      if (int12 >= 3) {
        final int int2 = GameState.readInt(inputStream);
        synchronized (this.showTimeLock) {
          // Entries are merged into the existing map, so keys not in the file keep their old
          // times.
          for (int i = 0; i != int2; ++i) {
            String substring4 = null;
            if (GameState.readBoolean(inputStream)) {
              context.setLength(0);
              context.setLength(0);
              while (true) {
                final char char5 = (char)GameState.readShort(inputStream);
                if (char5 == '\0') {
                  substring4 = context.toString();
                  break;
                }
                context.append(char5);
              }
            }
            final long long2 = GameState.readLong(inputStream);
            this.lastShowTimes.put(substring4, long2);
          }
        }
      }
    }
    catch (Exception ex) {}
    if (inputStream != null) {
      try {
        inputStream.close();
      }
      catch (Exception ex5) {}
    }
    // Only banners whose image file exists are kept, packed to the front. For 3 entries with the
    // middle image missing, bannerCount is 2 and slots 0 and 1 hold entries 0 and 2, while slot 2
    // stays null.
    this.bannerCount = 0;
    final JSONObject jsonObject = CoreUtils.readJsonFile("cross-banners.json");
    if (jsonObject != null) {
      final Object opt = jsonObject.opt("banners");
      final int size2 = CoreUtils.size(opt);
      this.bannerUrls = new String[size2];
      this.bannerImages = new String[size2];
      for (int k = 0; k != size2; ++k) {
        final JSONObject jsonObject2 = (JSONObject)((JSONArray)opt).opt(k);
        final String s2 = (String)jsonObject2.opt("img");
        if (TiledBitmapTexture.hasImageFile(s2)) {
          final String s3 = (String)jsonObject2.opt("google_play_url");
          this.bannerImages[this.bannerCount] = s2;
          this.bannerUrls[this.bannerCount] = s3;
          ++this.bannerCount;
        }
      }
    }
    this.bannerIndex = 0;
    if (this.bannerCount > 0) {
      // The start banner is chosen from uptime: masked to non-negative, divided by 256 and taken
      // modulo the count. Uptime 1,000,000 gives 3906, and with 5 banners that is index 1.
      this.bannerIndex = (((int)SystemClock.uptimeMillis() & Integer.MAX_VALUE) >> 8) % this.bannerCount;
    }
    this.initialized = true;
    this.pendingReload = false;
    this.lastTimestamp = 0L;
    this.mode = 1;
    this.pending = false;
    this.isShowing = false;
    // Pools are emptied here; findReadyIndex returns -1 for a null array, so shows are denied
    // until controllers are installed again.
    this.controllerCount = 0;
    this.controllers = null;
    this.controllerCursor = 0;
    this.rewardedCount2 = 0;
    this.rewardedControllers = null;
    this.rewardedCursor = 0;
    this.activeController = null;
    this.busy = false;
    // Rolling the day after loading compares the restored lastDay with today and shifts the
    // history for days spent offline.
    this.rollOverDay();
    this.isShowing = false;
    // sessionShows is reset after loading, so the saved value does not carry into the new session.
    this.sessionShows = 0;
  }

  // Moves the per-day show history forward when the local day has changed.
  public final void rollOverDay() {
    this.nowSeconds = (int)(System.currentTimeMillis() / 1000L);
    RENRIRIO_Android_Main.refreshTimeOffset();
    // The day number is now minus this offset, floored to whole 86,400-second days; a time of
    // 173,300 gives day 2. refreshTimeOffset is called first so the offset is current.
    final int offset = RENRIRIO_Android_Main.secondsSinceMidnight();
    final int time = this.nowSeconds - offset;
    final int calculateNowSeconds = (time - time % 86400) / 86400;
    if (this.lastResetSeconds != 0) {
      this.lastResetSeconds = this.nowSeconds;
    }
    if (calculateNowSeconds != this.lastDay) {
      // lastDay 0 means no day has been recorded yet, so the history is left as it is.
      if (this.lastDay != 0) {
        int n;
        // n is the number of days that have passed; if the clock moved back, the change counts as
        // one day.
        if (calculateNowSeconds > this.lastDay) {
          n = calculateNowSeconds - this.lastDay;
        }
        else {
          n = 1;
        }
        // Copying from the top down keeps each source entry intact until it is moved. With n = 2,
        // h[20] gets h[18] and so on down to h[2] = h[0]; h[0] and h[1] are cleared, then h[1]
        // gets todayShows, so h[0] stands for the day with no activity.
        for (int i = 20; i >= 0; --i) {
          if (i - n >= 0) {
            this.dailyHistory[i] = this.dailyHistory[i - n];
          }
          else {
            this.dailyHistory[i] = 0;
          }
        }
        // When more than 21 days have passed, the whole history is zeroed and today's count is
        // dropped.
        if (n - 1 < 21) {
          this.dailyHistory[n - 1] = this.todayShows;
        }
      }
      this.lastDay = calculateNowSeconds;
      this.dailyCount = 0;
      this.todayShows = 0;
    }
  }

  /**
   * Every denial sends an ad:trigger:denied_reason event (when analytics is present) with a reason
   * and JSON parameters, calls the consumer with false and returns; the checks run cheapest first.
   */
  public final void showAdByInternalId(final String s, final BooleanConsumer booleanConsumer) {
    if (RENRIRIO_Android_Main.game.analytics != null) {
      final AnalyticsEvent snapshot = EventLogBuffer.createSnapshot("ad:trigger:created");
      snapshot.putString("show_reason", s);
      snapshot.send();
    }
    // A networkState of 0 is treated as no network.
    if (ConnectivityCheck.networkState() == 0) {
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "no_net");
        event.putString("denied_params", "{}");
        event.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    final AdPointConfig adsPointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig(s);
    if (adsPointConfig == null) {
      RENRIRIO_Android_Application.logError("RENRIRIO_AdMgr: Interstitial_ShowEx " + "%s" + " request ignored -- not found adPoint " + s);
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event2 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "no_adpoint");
        event2.putString("denied_params", "{}");
        event2.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    if (this.activeController != null) {
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event3 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "already_showing");
        event3.putString("denied_params", "{}");
        event3.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    if (!adsPointConfig.enabled) {
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event4 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "disable");
        event4.putString("denied_params", "{}");
        event4.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    final long currentTimeMillis = System.currentTimeMillis();
    // cooldown is in seconds. With cooldown 30 and a last show 100,000 ms ago, 100,000 ≥ 30,000
    // and the request passes; a point that was never shown has time 0 and passes.
    final int n = adsPointConfig.cooldown * 1000;
    final long lastShowTime = this.getLastShowTime(s);
    if (currentTimeMillis - lastShowTime < n) {
      final StringBuffer append = new StringBuffer(1024).append("{").append("\"cooldown").append("\":").append(n).append(",").append("\"last_show_time").append("\":").append(lastShowTime).append(",").append("\"current_time").append("\":").append(currentTimeMillis).append("}");
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event5 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "cooldown");
        event5.putString("denied_params", append.toString());
        event5.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    // Sequence codes: 0 skips this turn, 2 asks for a rewarded ad and any other value for a normal
    // one. Wrapping only changes the local index; sequenceIndex moves only through nextAdType.
    final int[] adTypeSequence = adsPointConfig.adTypeSequence;
    int i = adsPointConfig.sequenceIndex;
    int n2 = adTypeSequence[i];
    // 99 marks the start of the repeating part of the sequence
    if (n2 == 99) {
      n2 = adTypeSequence[i + 1];
    }
    // -1 marks the end of the sequence: wrap around to the repeating part
    if (n2 == -1) {
      int n3 = 0;
      i = 0;
      // At most 64 entries are scanned. For {1,99,0,2,-1}, the 99 at index 1 makes the repeat
      // start at 2; with no 99 before -1, i stays 0 and the sequence restarts from its first
      // entry.
      while (n3 != 64) {
        final int n4 = adTypeSequence[n3];
        if (n4 == 99) {
          i = (n3 + 1) % 64;
          break;
        }
        if (n4 == -1) {
          break;
        }
        ++n3;
      }
      n2 = adTypeSequence[i];
    }
    // A skip still advances the sequence, so the next request moves on, and the reported attempt
    // is the position that was skipped.
    if (n2 == 0) {
      i = adsPointConfig.sequenceIndex;
      adsPointConfig.nextAdType();
      final StringBuffer append = new StringBuffer(1024).append("{").append("\"attempt").append("\":").append(i).append("}");
      if (RENRIRIO_Android_Main.game.analytics != null) {
        final AnalyticsEvent event6 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "skip");
        event6.putString("denied_params", append.toString());
        event6.send();
      }
      booleanConsumer.accept(false);
      return;
    }
    int n5;
    if (n2 == 2) {
      n5 = 1;
    }
    else {
      n5 = 0;
    }
    // Only normal requests are held back: they are denied while current millis minus
    // game.moveCount is below installOffset.
    if (n5 == 0) {
      final int moveCount = RENRIRIO_Android_Main.game.moveCount;
      if (currentTimeMillis - moveCount < adsPointConfig.installOffset) {
        final StringBuffer append2 = new StringBuffer(1024).append("{").append("\"install_offset").append("\":").append(adsPointConfig.installOffset).append(",").append("\"first_install_time").append("\":").append(moveCount).append(",").append("\"current_time").append("\":").append(currentTimeMillis).append("}");
        if (RENRIRIO_Android_Main.game.analytics != null) {
          final AnalyticsEvent event7 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "install_offset");
          event7.putString("denied_params", append2.toString());
          event7.send();
        }
        booleanConsumer.accept(false);
        return;
      }
    }
    // A rewarded request tries the rewarded pool first and falls back to the normal pool, in which
    // case it goes on as a normal show (n5 = 0). Passing true moves the round-robin cursor.
    AdController activeController = null;
    if (n5 == 1) {
      activeController = this.nextRewardedController(true);
    }
    if (activeController == null) {
      activeController = this.nextController(true);
      if (n5 == 1 && activeController != null) {
        n5 = 0;
      }
    }
    if (activeController == null) {
      // The denial parameters list every controller that is not ready, rewarded pool first when
      // relevant; the returned flag puts a comma between the two lists.
      StringBuffer sb2 = new StringBuffer(4096);
      sb2.append("{");
      final int uptimeMillis = (int)SystemClock.uptimeMillis();
      boolean appendControllerStatus = false;
      if (n5 == 1) {
        appendControllerStatus = appendControllerStatus(sb2, this.rewardedControllers, this.rewardedCount2, uptimeMillis, false);
      }
      appendControllerStatus(sb2, this.controllers, this.controllerCount, uptimeMillis, appendControllerStatus);
      sb2.append("}");
      final String string = sb2.toString();
      if (RENRIRIO_Android_Main.game.analytics != null) {
        if (n5 == 1) {
          final AnalyticsEvent event8 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "no_precache_controller_rewarded_replacer");
          event8.putString("denied_params", string);
          event8.send();
        }
        else {
          final AnalyticsEvent event9 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "no_precache_controller");
          event9.putString("denied_params", string);
          event9.send();
        }
      }
      booleanConsumer.accept(false);
      return;
    }
    // All pending state is set before showAd() runs, so a completion that reaches finishShow
    // finds the callback and the point in place.
    this.activeController = activeController;
    // showState is 16, so the conditional gives a deadline 6000 ms of uptime from now.
    i = (this.showState = 16);
    this.showDeadline = (int)SystemClock.uptimeMillis() + ((i == 6) ? 30000 : 6000);
    this.isShowing = true;
    this.currentAdPoint = s;
    this.pendingCallback = booleanConsumer;
    this.pendingPoint = s;
    this.activeController.rewardPending = false;
    // showAd reports whether the ad could be shown; both outcomes put the controller back to state
    // 0.
    final boolean available = this.activeController.showAd(s);
    if (available) {
      this.activeController.lastShownMillis = (int)SystemClock.uptimeMillis() - 31000;
      this.activeController.state = 0;
      this.activeController.pendingCount = 1;
    }
    else {
      this.activeController.state = 0;
      this.activeController.pendingCount = 0;
    }
    if (available) {
      // While the ad plays, the effects player is flagged and its volume set again (0.2 in quiet
      // mode, else 1.0); finishShow reverses the flag.
      final MusicPlayer2 musicPlayer = RENRIRIO_Android_Main.game.effects;
      if (musicPlayer != null) {
        musicPlayer.adPlaying = true;
        musicPlayer.setVolume(musicPlayer.quietMode ? 0.2F : 1.0F);
      }
      // The sequence advances only on a successful show or on a skip.
      adsPointConfig.nextAdType();
      if (n5 == 1) {
        // A rewarded show pushes the entry (0, 6) onto the front of a recent list of up to 8. With
        // historyCount 3, entries 0–2 move to 1–3 and the count becomes 4; when the list is full,
        // entry 7 is overwritten.
        for (int l = RENRIRIO_Android_Main.game.historyCount; l > 0; --l) {
          if (l < 8) {
            final GameState game = RENRIRIO_Android_Main.game;
            final int[] recentX = game.recentX;
            final int n3 = l;
            final int[] recentX2 = game.recentX;
            final int n4;
            recentX[n3] = recentX2[n4 = l - 1];
            final GameState game2 = RENRIRIO_Android_Main.game;
            game2.recentY[l] = game2.recentY[n4];
          }
        }
        final GameState game3 = RENRIRIO_Android_Main.game;
        game3.recentX[0] = 0;
        final GameState game4 = RENRIRIO_Android_Main.game;
        game4.recentY[0] = 6;
        if (game4.historyCount < 8) {
          ++game4.historyCount;
        }
      }
      return;
    }
    // On failure the pending callback and point are cleared, so a later finishShow cannot call
    // back a second time; the consumer gets false here instead.
    this.pendingCallback = null;
    this.pendingPoint = null;
    this.isShowing = false;
    final int maxRetries = this.activeController.maxRetries;
    this.activeController = null;
    if (RENRIRIO_Android_Main.game.analytics != null) {
      final AnalyticsEvent event10 = MathUtil4.createEvent("ad:trigger:denied_reason", "show_reason", s, "denied_reason", "invalid");
      event10.putString("denied_params", "{}");
      event10.send();
    }
    booleanConsumer.accept(false);
  }

  /**
   * Pre-increment under counterLock: a fresh counter first returns 1, and concurrent callers never
   * get the same id.
   */
  public final long nextEventId() {
    synchronized (this.counterLock) {
      return ++this.eventCounter;
    }
  }

  /**
   * Bit 0 is set while any point is loading and bit 1 while any is ready; both together give 3.
   */
  public final int getStatusFlags() {
    int n = 0;
    if (this.loadingPoints.size() > 0) {
      n = 0x0 | 0x1;
    }
    int n2 = n;
    if (this.readyPoints.size() > 0) {
      n2 = (n | 0x2);
    }
    return n2;
  }

  /**
   * The result is true only when a banner holder is present and flagged ready.
   */
  public final boolean isRewarded() {
    return this.activeCallbacks != null && this.activeCallbacks.ready;
  }

  /**
   * Same gates as showAdByInternalId up to the cooldown, without the sequence, install offset or
   * active-show checks or any events. Passing false leaves both cursors where they are.
   */
  public final boolean canShowAd(final String s) {
    if (ConnectivityCheck.networkState() == 0) {
      return false;
    }
    final AdPointConfig adsPointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig(s);
    if (adsPointConfig == null || !adsPointConfig.enabled) {
      return false;
    }
    final long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - this.getLastShowTime(s) < adsPointConfig.cooldown * 1000) {
      return false;
    }
    final AdController rewardedController = this.nextRewardedController(false);
    AdController controller;
    if (rewardedController != null) {
      controller = rewardedController;
    }
    else {
      controller = this.nextController(false);
    }
    return controller != null;
  }

  /**
   * Key lookup must match recordShowTime: points that share a timerName share one cooldown clock.
   * The result is 0 when no time was recorded.
   */
  public final long getLastShowTime(final String s) {
    final AdPointConfig pointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig(s);
    String s2 = s;
    if (pointConfig != null) {
      if (pointConfig.timerName != null) {
        s2 = pointConfig.timerName;
      }
      else {
        s2 = pointConfig.adPointName;
      }
    }
    synchronized (this.showTimeLock) {
      if (this.lastShowTimes.containsKey(s2)) {
        return (Long) this.lastShowTimes.get(s2);
      }
      return 0L;
    }
  }

  /**
   * The time is stored when a show finishes, so the cooldown counts from the end of the ad.
   */
  public final void recordShowTime(final String s) {
    final AdPointConfig pointConfig = RENRIRIO_Android_Application.instance.getAdsPointConfig(s);
    String name = s;
    if (pointConfig != null) {
      if (pointConfig.timerName != null) {
        name = pointConfig.timerName;
      }
      else {
        name = pointConfig.adPointName;
      }
    }
    final long currentTimeMillis = System.currentTimeMillis();
    synchronized (this.showTimeLock) {
      this.lastShowTimes.put(name, currentTimeMillis);
    }
  }

  /**
   * Round-robin: the cursor moves past the chosen index only when b is true. With 3 controllers
   * and index 2 chosen, the cursor wraps to 0.
   */
  public final AdController nextController(final boolean b) {
    final int readyIndex = findReadyIndex(this.controllers, this.controllerCount, this.controllerCursor);
    if (readyIndex < 0) {
      return null;
    }
    if (b) {
      this.controllerCursor = (readyIndex + 1) % this.controllerCount;
    }
    return this.controllers[readyIndex];
  }

  public final AdController nextRewardedController(final boolean b) {
    final int readyIndex = findReadyIndex(this.rewardedControllers, this.rewardedCount2, this.rewardedCursor);
    if (readyIndex < 0) {
      return null;
    }
    if (b) {
      this.rewardedCursor = (readyIndex + 1) % this.rewardedCount2;
    }
    return this.rewardedControllers[readyIndex];
  }

  /**
   * A controller is ready when its state is 2 and its rewardCount is 0. The scan starts at n2 and
   * wraps: with n = 4 and n2 = 3 it checks 3, 0, 1, 2. The result is -1 for a null array, a count
   * of zero or less, or no ready controller.
   */
  public static int findReadyIndex(final AdController[] array, final int n, final int n2) {
    if (array == null || n <= 0) {
      return -1;
    }
    for (int i = 0; i < n; ++i) {
      final int n3 = (n2 + i) % n;
      final AdController adController = array[n3];
      if (adController.state == 2 && adController.rewardCount == 0) {
        return n3;
      }
    }
    return -1;
  }

  /**
   * Banners are hidden only when the argument is null; the holder's manager is unpaused in every
   * case where a holder exists.
   */
  public final void cancelCallbacks(final BannerAdState bannerAdState) {
    if (this.activeCallbacks != null) {
      if (bannerAdState == null && this.activeCallbacks.topBanner != null) {
        this.activeCallbacks.topBanner.updateVisibility(false);
      }
      if (bannerAdState == null && this.activeCallbacks.bottomBanner != null) {
        this.activeCallbacks.bottomBanner.updateVisibility(false);
      }
      this.activeCallbacks.manager.paused = false;
    }
  }

  /** Shows the banners again: the counterpart of cancelCallbacks(null), which hides them. */
  public final void show() {
    if (this.activeCallbacks != null) {
      if (this.activeCallbacks.topBanner != null) {
        this.activeCallbacks.topBanner.updateVisibility(true);
      }
      if (this.activeCallbacks.bottomBanner != null) {
        this.activeCallbacks.bottomBanner.updateVisibility(true);
      }
    }
  }

  /**
   * Runs under controllerLock; b true collects the reward and is passed to the callback. The show
   * time is recorded before the callback runs, and isShowing is cleared even when no show was
   * active.
   */
  public final void finishShow(final boolean b) {
    synchronized (this.controllerLock) {
      this.pending = false;
      if (this.activeController != null) {
        if (b) {
          this.activeController.collectReward();
        }
        if (this.activeController.pendingCount != 0) {
          this.activeController.pendingCount = 0;
        }
        this.activeController = null;
        final MusicPlayer2 musicPlayer = RENRIRIO_Android_Main.game.effects;
        if (musicPlayer != null) {
          musicPlayer.adPlaying = false;
          musicPlayer.setVolume(musicPlayer.quietMode ? 0.2F : 1.0F);
        }
        if (this.pendingPoint != null) {
          this.recordShowTime(this.pendingPoint);
          this.pendingPoint = null;
        }
        if (this.pendingCallback != null) {
          this.pendingCallback.accept(b);
          this.pendingCallback = null;
        }
      }
      this.isShowing = false;
    }
  }

  /**
   * For each controller that is not ready it writes "adUnitId":{"status":state}, with
   * "defunct_msec" set to n2 minus rewardCount when rewardCount is non-zero. b says whether a
   * comma is needed first and is returned for chaining.
   */
  public static boolean appendControllerStatus(final StringBuffer sb, final AdController[] array, final int n, final int n2, boolean b) {
    if (n <= 0) {
      return b;
    }
    for (int i = 0; i < n; ++i) {
      final AdController adController = array[i];
      final int state = adController.state;
      final int defunct = adController.rewardCount;
      if (state != 2 || defunct != 0) {
        if (b) {
          sb.append(",");
        }
        final String networkName = adController.getAdUnitId();
        sb.append("\"");
        sb.append(networkName);
        sb.append("\"");
        sb.append(":{");
        sb.append("\"");
        sb.append("status");
        sb.append("\"");
        sb.append(":");
        sb.append(state);
        if (defunct != 0) {
          sb.append(",");
          sb.append("\"");
          sb.append("defunct_msec");
          sb.append("\"");
          sb.append(":");
          sb.append(n2 - defunct);
        }
        sb.append("}");
        b = true;
      }
    }
    return b;
  }

  public final boolean matchesMode(final int n) {
    // Equal modes always match. With a non-empty serverKey, n = 0 also matches mode 1 and any
    // non-zero n matches mode 0; for example, mode 0 and n = 3 give true.
    return this.mode == n || (AdManager.serverKey != null && AdManager.serverKey.length() != 0 && ((n == 0 && this.mode == 1) || (n != 0 && this.mode == 0)));
  }

  /**
   * In landscape (width greater than height) this returns rewardedCount, otherwise normalCount,
   * and 0 when no ready banner holder exists.
   */
  public final int getActiveCount() {
    if (isRewarded()) {
      if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
        return this.rewardedCount;
      }
      return this.normalCount;
    }
    else {
      return 0;
    }
  }

  /**
   * The same orientation choice as getActiveCount, without the ready check.
   */
  public final int getPointCount() {
    if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
      return this.rewardedCount;
    }
    return this.normalCount;
  }

  /**
   * The increment happens under showTimeLock, and the new value picks the tracking event, so each
   * one fires only when the count reaches exactly 5, 6, 7, 8, 10, 12, 15, 18, 20 or 25.
   */
  public final void onControllerFailed(final AdController adController) {
    int failCount;
    synchronized (this.showTimeLock) {
      failCount = this.failCount + 1;
      this.failCount = failCount;
    }
    if (failCount == 5) {
      RENRIRIO_Android_Application.trackAdjustEvent("izygy5");
    }
    else if (failCount == 6) {
      RENRIRIO_Android_Application.trackAdjustEvent("mvgafn");
    }
    else if (failCount == 7) {
      RENRIRIO_Android_Application.trackAdjustEvent("64uai6");
    }
    else if (failCount == 8) {
      RENRIRIO_Android_Application.trackAdjustEvent("vfq2f4");
    }
    else if (failCount == 10) {
      RENRIRIO_Android_Application.trackAdjustEvent("s0qkbm");
    }
    else if (failCount == 12) {
      RENRIRIO_Android_Application.trackAdjustEvent("pwn7k3");
    }
    else if (failCount == 15) {
      RENRIRIO_Android_Application.trackAdjustEvent("fo3c3t");
    }
    else if (failCount == 18) {
      RENRIRIO_Android_Application.trackAdjustEvent("kugwt2");
    }
    else if (failCount == 20) {
      RENRIRIO_Android_Application.trackAdjustEvent("3ewgco");
    }
    else if (failCount == 25) {
      RENRIRIO_Android_Application.trackAdjustEvent("4kdm6c");
    }
  }
}
