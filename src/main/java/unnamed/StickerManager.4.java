package unnamed;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sticker catalogue and progress state. Each per-sticker bitset is an int[32] holding 1024 bits,
 * one per index 0..1023. The word is index / 32 and the bit is 1 << index % 32, so index 70 lands
 * in word 2, bit 6.
 */
public final class StickerManager
  extends BaseScreen
{
  public int activeRound;
  public final short[] cardIndexes = new short[1024];
  public final short[] cellLinks = new short[1024];
  public int activeCell;
  public final Object lock = new Object();
  public Object cacheSource;
  public int jsonVersion;
  public boolean updatePending;
  public JSONObject config;
  public int lastUpdateCheck;
  public int lastSyncTime;
  public boolean dirty2;
  public boolean busy;
  public boolean gameWon;
  public boolean changed;
  public final short[] newStickerIds = new short[64];
  public final int[] counters = new int[3];
  public int lastIndex2;
  public final Container[] imageCache = new Container[1024];
  public Container currentImage;
  public int columns;
  public byte syncState;
  public int deadline;
  public int bonusIndex;
  public int bgCount;
  public int cfCount;
  public int cbCount;
  public int lastAt;
  public final int[] countByGroup = new int[17];
  public final boolean[] dailyFlags;
  public boolean highlighted;
  public int downloadedCount;
  public boolean notified;
  public int selectedSticker;
  public boolean wasOnline;
  public int pageCount;
  public ImageAsset frameImage;
  public int scrollOffset;
  public ImageAsset badgeImage;
  public ImageAsset backgroundImage;
  public final Object[] cardData = new Object[1024];
  public final int[] activeBits = new int[32];
  public final int[] viewedBits = new int[32];
  public final int[] rewardedBits = new int[32];
  public final int[] notifiedBits = new int[32];
  public final int[] awardDaily = new int[32];
  public final int[] claimedBits = new int[32];
  public final int[] loadedBits = new int[32];
  public final int[] cardCounts = new int[32];
  public final int[] cardTimes = new int[32];
  public final int[] doneBits = new int[32];
  public final boolean[] changedTypes = new boolean[17];
  public final short[] earnedAgainIds = new short[64];
  public final short[] activeIds = new short[64];
  public final int[] countsNormal;
  public final int[] fiveCounts;
  public final int[] fourCounts;
  public boolean downloading;
  public boolean active;
  public boolean refreshNeeded;
  public int selectedCategory;
  public int lastIndex;
  public boolean syncing;
  public int pageIndex;

  public final void countByType()
  {
    this.columns = 0;
    recount();
    for (int i = 0; i < 17; i++) {
      this.countByGroup[i] = countPlayable();
    }
    // Unloaded slots hold -1 in cellLinks, so they never match group 0 or 6 here.
    for (int i = 0; i < 1024; i++)
    {
      short gr = this.cellLinks[i];
      if (((gr == 0) || (gr == 6)) && (isSeen(i))) {
        this.columns += 1;
      }
    }
  }
  public final void advanceClock()
  {
    boolean isWifi = false;
    if (ConnectivityCheck.connectionType() != 0) {
      isWifi = true;
    }
    boolean needsUpdate = false;
    // Times are whole seconds in an int. Tests are written as now - x > 0 rather than now > x.
    int now = (int)(System.currentTimeMillis() / 1000L);
    if (now - this.deadline > 0) {
      needsUpdate = true;
    }
    if (needsUpdate) {
      if (!this.syncing) {
        // lastSyncTime of 0 means no sync has happened yet, so the 30-second throttle does not
        // apply.
        if ((this.lastSyncTime == 0) || (now - this.lastSyncTime >= 30)) {
          if (this.syncState != 1) {
            RENRIRIO_Android_Main.game.stateFlags |= 0x40000000;
          }
        }
      }
    }
    // On the change from offline to connected, backdating by 30 seconds lets the update check
    // below pass on this same call.
    if ((isWifi) && (!this.wasOnline)) {
      this.lastUpdateCheck = (now - 30);
    }
    this.wasOnline = isWifi;
    if ((this.updatePending) && (!this.busy)) {
      if ((this.lastUpdateCheck == 0) || (now - this.lastUpdateCheck >= 30)) {
        StringBuffer sb = new StringBuffer(32767);
        if (ConnectivityCheck.connectionType() != 0)
        {
          // The flag is cleared before sending, so a failed request is not retried unless
          // updatePending is set again elsewhere.
          this.updatePending = false;
          sb.setLength(0);
          sb.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_STICKER_UPDATE_URL", ""));
          sb.append("?appid=");
          sb.append("APP_ID_PLACEHOLDER");
          String s = sb.toString();
          String p1;
          
          sb.setLength(0);
          p1 = "API_KEY_PLACEHOLDER=API_SECRET_PLACEHOLDER";


          sb.append("&");
          sb.append(p1);
          sb.append("&json_ver=");
          sb.append(this.jsonVersion);
          sb.append("&sticker_ver=");
          sb.append(4);

          p1 = sb.toString();
          NetRequest request = new NetRequest();
          request.setUrl(2, s);
          request.addHeader("Content-Type", "application/x-www-form-urlencoded");
          request.addHeader("Content-Language", "en-US");
          request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
          request.addHeader("Connection", "close");
          request.setBody(p1);
          request.startAsync(19, 0, null);
          // busy holds off sync, downloads and advanceDay until the request with id 19 clears it.
          this.busy = true;
          this.lastUpdateCheck = ((int)(System.currentTimeMillis() / 1000L));
        }
      }
    }
    byte state = this.syncState;
    // States 0 and 3 never sync. State 1 asks appendQuery for the full query.
    if ((state != 0) && (state != 3) && (!this.syncing) && (!this.busy)
        && ((this.lastSyncTime == 0) || (now - this.lastSyncTime >= 30)))
    {
      boolean full = state == 1;
      if (ConnectivityCheck.connectionType() != 0) {
        if (RENRIRIO_Android_Main.game.bonusTimer2 > 0) {
          if (this.config != null)
          {
            StringBuffer sb = new StringBuffer(32767);
            sb.setLength(0);
            sb.append(RENRIRIO_Android_Main.game.lookupConfigValue("PROJ_STICKER_SYNC_URL", ""));
            String url = sb.toString();
            sb.setLength(0);
            sb.append("API_KEY_PLACEHOLDER=API_SECRET_PLACEHOLDER");
            sb.append("&uid=");
            sb.append(RENRIRIO_Android_Main.game.bonusTimer2);
            sb.append("&app_version=");
            sb.append(75890688);
            sb.append("&prod=");
            sb.append("APP_ID_PLACEHOLDER");
            sb.append("&pid=");
            sb.append(23001);
            String facebookId = RENRIRIO_Android_Main.game.facebookId;
            if ((facebookId != null) && (facebookId.length() > 1))
            {
              sb.append("&facebook_id=");
              sb.append(RENRIRIO_Android_Main.game.facebookId);
            }
            appendQuery(full, sb);
            if ((RENRIRIO_Android_Main.game.postScorePending) && (!RENRIRIO_Android_Main.game.postScoreSent))
            {
              RENRIRIO_Android_Main.game.postScoreSent = true;
              sb.append("&postscore=1");
              RENRIRIO_Android_Main.game.appendScoreParams(sb);
            }
            String body = sb.toString() + RENRIRIO_Android_Main.game.inputHandler.buildRequestSuffix(true);

            NetRequest request = new NetRequest();
            request.setUrl(2, url);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.addHeader("Content-Language", "en-US");
            request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            request.addHeader("Connection", "close");
            request.setBody(body);
            request.startAsync(21, 0, null);
            // syncing blocks further syncs and advanceDay until the request with id 21 clears it.
            this.syncing = true;
          }
        }
      }
    }
    else if ((state == 3) && (now - this.lastIndex2 > 30)) {
      if (RENRIRIO_Android_Main.game.currentScreen2 == RENRIRIO_Android_Main.game.gameSelectState) {
        this.syncState = 1;
      } else {
        this.syncState = 2;
      }
      this.lastSyncTime = 0;
    }
    if ((this.dirty2) && (isWifi))
    {
      this.active = true;
      this.dirty2 = false;
    }
    if (!RENRIRIO_Android_Main.game.running) {
      if (this.active) {
        if (!this.downloading) {
          if (isWifi) {
            if (!this.busy) {
              // Downloads start at most once per 60 seconds after lastAt, and only while the game
              // is not running and the device is connected.
              if ((this.lastAt == 0) || (now - this.lastAt > 60))
              {
                this.downloadedCount = 0;
                this.active = false;
                this.downloading = true;
                downloadStickers();
              }
            }
          }
        }
      }
    }
    if ((!this.busy) && (!this.syncing)) {
      // The day rolls over only when no request is in flight.
      if (now - this.deadline > 0) {
        advanceDay();
      }
    }
  }
  public final void load()
  {
    // The catalogue is rebuilt under lock. The check for sticker 476 below runs outside it, under
    // the cardStack monitor.
    synchronized (this.lock)
    {
      CoreUtils.readJsonFileWithFallback("gp_achievements.json", "builtin_gp_achievements.json");
      JSONObject json = CoreUtils.readJsonFileWithFallback("sticker.bin", "builtin_sticker_json.json");
      if (json != null)
      {
        // saveState runs with gameWon true before the catalogue is replaced, and again with it
        // false once the rebuild finishes.
        this.gameWon = true;
        saveState();
        this.config = json;
        this.activeRound = 0;
        this.lastIndex = -1;
        // Every slot starts at -1, so ids missing from sticker_info stay unmapped.
        for (int id = 0; id < 1024; id++)
        {
          this.cellLinks[id] = -1;
          this.cardIndexes[id] = -1;
        }
        Object objectj = this.config.opt("sticker_info");
        int count = CoreUtils.size(objectj);
        for (int id = 0; id < 1024; id++) {
          this.cardData[id] = null;
        }
        for (int id = 0; id < 32; id++) {
          this.cardTimes[id] = 0;
        }
        for (int category = 0; category < count; category++)
        {
          Object group = ((JSONArray)objectj).opt(category);
          int itemCount = CoreUtils.size(group);
          for (int j = 0; j < itemCount; j++)
          {
            // Both "id" and "img" must be below 1024, or the array and bitset writes throw.
            int gridIndex = ((Number)((JSONObject)((JSONArray)group).opt(j)).opt("id")).intValue();
            int boardIndex = ((Number)((JSONObject)((JSONArray)group).opt(j)).opt("img")).intValue();
            this.cardData[gridIndex] = ((JSONArray)group).opt(j);
            this.cellLinks[gridIndex] = ((short)category);
            // cardIndexes lists ids in file order. activeRound ends as the total number of
            // stickers.
            this.cardIndexes[this.activeRound] = ((short)gridIndex);
            if (isPlayable(gridIndex))
            {
              int[] bits = this.cardTimes;
              int wordIndex = boardIndex / 32;
              int currentValue = bits[wordIndex];
              int bit = 1 << boardIndex % 32;
              // cardTimes marks image indexes used by playable stickers, not sticker ids.
              bits[wordIndex] = (currentValue | bit);
            }
            this.activeRound += 1;
          }
        }
        resetState();
        this.cacheSource = this.config.opt("img_ver");
        // lastIndex ends at the highest position in img_ver with a positive value, or -1 if there
        // is none.
        for (int id = 0; id < CoreUtils.size(this.cacheSource); id++) {
          if (((Number)((JSONArray)this.cacheSource).opt(id)).intValue() > 0) {
            this.lastIndex = id;
          }
        }
        this.downloadedCount = 0;
        this.active = true;
        recount();
        this.gameWon = false;
        saveState();
      }
    }
    FacebookConnectManager facebook = RENRIRIO_Android_Main.game.cardLayout;
    if (FacebookConnectManager.isSessionReady()) {
      if (!isOwned(476)) {
        if (RENRIRIO_Android_Main.game.autoPlayState.isPlayable(476)) {
          synchronized (RENRIRIO_Android_Main.game.cardStack.monitor)
          {
            RENRIRIO_Android_Main.game.autoPlayState.toggleItem(476);
            RENRIRIO_Android_Main.game.cardStack.setFlag(476, false);
          }
        }
      }
    }
  }
  public final void advanceDay()
  {
    int now = (int)(System.currentTimeMillis() / 1000L);
    // deadline moves by whole days, so it keeps its time of day. For example, elapsed 2 adds
    // 172800 seconds and 2 to bonusIndex.
    int elapsed = LayoutUtil.elapsedPeriods(now, this.deadline, 86400, 1);
    this.bonusIndex += elapsed;
    this.deadline += elapsed * 86400;
    for (int i = 0; i < 17; i++)
    {
      boolean flag = this.dailyFlags[i];
      // A group keeps its fourCounts only if its daily flag was set and exactly one day passed.
      if ((!flag) || (elapsed > 1))
      {
        // Group 0 has no stateTimes slot. Group i is stored at i - 1.
        if ((i > 0) && (this.fourCounts[i] > 0)) {
          RENRIRIO_Android_Main.game.stateTimes[(i - 1)] = ((int)(System.currentTimeMillis() / 1000L));
        }
        this.fourCounts[i] = 0;
      }
      this.countsNormal[i] = 0;
      this.dailyFlags[i] = false;
    }
    // Daily awards are cleared on every rollover, whatever elapsed is.
    for (int i = 0; i < 32; i++) {
      this.awardDaily[i] = 0;
    }
    saveState();
  }
  public final void toggleItem(int code)
  {
    if (isPlayable(code))
    {
      // The group value indexes changedTypes, so code must have been mapped from sticker_info. A
      // value of -1 would throw.
      short cell = this.cellLinks[code];
      boolean owned = isOwned(code);
      // Not owned sets the doneBits bit and marks the group changed. Owned clears the bit.
      // activeBits is set in both cases.
      if (!owned)
      {
        this.changedTypes[cell] = true;
        int[] bits = this.doneBits;
        int wordIndex = code / 32;
        int currentValue = bits[wordIndex];
        int bit = 1 << code % 32;
        bits[wordIndex] = (currentValue | bit);
        this.changed = true;
      }
      else
      {
        int[] bits = this.doneBits;
        int wordIndex = code / 32;
        int currentValue = bits[wordIndex];
        int bit = 1 << code % 32;
        bits[wordIndex] = (currentValue & ~bit);
      }
      int[] bits = this.activeBits;
      int wordIndex = code / 32;
      int currentValue = bits[wordIndex];
      int bit = 1 << code % 32;
      bits[wordIndex] = (currentValue | bit);
      Object[] objectj = this.cardData;
      int boardIndex = ((Number)((JSONObject)objectj[code]).opt("img")).intValue();
      // Cached graphics are dropped so the sticker is reloaded in its new state.
      if (!owned)
      {
        if (this.imageCache[code] != null)
        {
          Container sprite = this.imageCache[code];
          SpriteAnimator.clearSprite(sprite);
          this.imageCache[code] = ((Container)null);
        }
        // "multi" stickers keep their sheets loaded. Others free the sheet numbered img + 1000 and
        // clear the loaded and count bits for img.
        if (!((JSONObject)objectj[code]).has("multi"))
        {
          RENRIRIO_Android_Main.game.animPlayer.unloadSheets(boardIndex + 1000);
          int i = boardIndex / 32;
          int[] bits2 = this.loadedBits;
          int mask = 1 << boardIndex % 32;
          bits2[i] &= ~mask;
          bits2 = this.cardCounts;
          int bit2 = 1 << boardIndex % 32;
          bits2[i] &= ~bit2;
        }
        // A sticker that is currently displayed has its large image reloaded first, with the third
        // argument true.
        if (this.activeCell == code)
        {
          Container sprite = this.currentImage;
          if (sprite != null)
          {
            SpriteAnimator.clearSprite(sprite);
            this.currentImage = ((Container)null);
            loadImage(code, false, true);
          }
        }
        loadImage(code, false, false);
      }
    }
  }
  public final void sortLists()
  {
    // Orders by completion ratio, compared by cross-multiplying progress and count
    for (int i = 0; i < this.counters[2] - 1; i++) {
      for (int j = i + 1; j < this.counters[2]; j++)
      {
        short id = this.activeIds[i];
        int progressI = getProgress(id);
        int countI = getCount(id);
        short other = this.activeIds[j];
        int progressJ = getProgress(other);
        int countJ = getCount(other);
        int left = countI * progressJ;
        // The higher ratio moves forward. For example, i at 3 of 4 and j at 1 of 2 gives left 4
        // and right 6, so there is no swap.
        int right = progressI * countJ;
        boolean b = left > right;
        // Ties put show_prog stickers first. When both have it, a higher pri causes a swap, which
        // moves the lower pri forward.
        if ((!b) && (left == right))
        {
          boolean showI = ((JSONObject)this.cardData[id]).has("show_prog");
          boolean showJ = ((JSONObject)this.cardData[other]).has("show_prog");
          if (showI)
          {
            if (showJ)
            {
              int priorI = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
              int priorJ = ((JSONObject)this.cardData[other]).has("pri") ? ((Number)((JSONObject)this.cardData[other]).opt("pri")).intValue() : 0;
              if (priorI > priorJ) {
                b = true;
              }
            }
          }
          else
          {
            b = showJ;
          }
        }
        if (b)
        {
          short k = this.activeIds[j];
          this.activeIds[j] = this.activeIds[i];
          this.activeIds[i] = k;
        }
      }
    }
    for (int i = 0; i < this.counters[1] - 1; i++) {
      for (int j = i + 1; j < this.counters[1]; j++)
      {
        short id = this.earnedAgainIds[i];
        int progress = getEarnedTimes(id);
        boolean progressI = ((JSONObject)this.cardData[id]).has("show_prog");
        short other = this.earnedAgainIds[j];
        int progressJ = getEarnedTimes(other);
        getCount(other);
        int priorI = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
        int priorJ = ((JSONObject)this.cardData[other]).has("pri") ? ((Number)((JSONObject)this.cardData[other]).opt("pri")).intValue() : 0;
        short typeI = this.cellLinks[id];
        short typeJ = this.cellLinks[other];
        // show_prog stickers move ahead of ones without it. After that, fewer repeats come first,
        // then lower pri, then nonzero groups before group 0.
        boolean b = ((JSONObject)this.cardData[other]).has("show_prog") && !progressI;
        if ((!b) && (!progressI) && ((progressJ < progress) || (progressJ == progress) && ((priorI > priorJ) || (priorI == priorJ) && (typeI == 0) && (typeJ != 0)))) {
          b = true;
        }
        // A lower "type" value moves forward regardless of the earlier rules.
        if ((!b) && (((Number)((JSONObject)this.cardData[id]).opt("type")).intValue() > ((Number)((JSONObject)this.cardData[other]).opt("type")).intValue())) {
          b = true;
        }
        if (b)
        {
          short k = this.earnedAgainIds[j];
          this.earnedAgainIds[j] = this.earnedAgainIds[i];
          this.earnedAgainIds[i] = k;
        }
      }
    }
    for (int i = 0; i < this.counters[0] - 1; i++) {
      for (int introsnap = i + 1; introsnap < this.counters[0]; introsnap++)
      {
        short id = this.newStickerIds[i];
        short newId = this.newStickerIds[introsnap];
        int priorI2 = ((JSONObject)this.cardData[id]).has("pri") ? ((Number)((JSONObject)this.cardData[id]).opt("pri")).intValue() : 0;
        int priorJ1 = ((JSONObject)this.cardData[newId]).has("pri") ? ((Number)((JSONObject)this.cardData[newId]).opt("pri")).intValue() : 0;
        short typeI = this.cellLinks[id];
        short typeJ = this.cellLinks[newId];
        // New stickers order by lower pri first, then nonzero groups before group 0, then lower
        // "type".
        boolean b2 = (priorI2 > priorJ1) || (priorI2 == priorJ1) && (typeI == 0) && (typeJ != 0);
        if ((!b2) && (((Number)((JSONObject)this.cardData[id]).opt("type")).intValue() > ((Number)((JSONObject)this.cardData[newId]).opt("type")).intValue())) {
          b2 = true;
        }
        if (b2)
        {
          short priorJ = this.newStickerIds[introsnap];
          this.newStickerIds[introsnap] = this.newStickerIds[i];
          this.newStickerIds[i] = priorJ;
        }
      }
    }
  }
  public final int getProgress(int id)
  {
    int type = ((Number)((JSONObject)this.cardData[id]).opt("type")).intValue();
    // FM_prog takes precedence over type, and its absolute value is the stat key.
    if (((JSONObject)this.cardData[id]).has("FM_prog")) {
      return (int)RENRIRIO_Android_Main.game.inputHandler.getStat(Math.abs(((Number)((JSONObject)this.cardData[id]).opt("FM_prog")).intValue()));
    }
    if (type == 11) {
      return this.countByGroup[this.cellLinks[id]];
    }
    if (type == 10) {
      return this.countByGroup[0];
    }
    if (type == 2) {
      return this.countsNormal[this.cellLinks[id]];
    }
    if (type == 3)
    {
      int j1 = 0;
      // Counts groups 1..16 with any progress. Group 0 is excluded.
      for (int i = 1; i < 17; i++) {
        if (this.countsNormal[i] > 0) {
          j1++;
        }
      }
      return j1;
    }
    if (type == 4) {
      return this.fourCounts[this.cellLinks[id]];
    }
    if (type == 5) {
      return this.fiveCounts[this.cellLinks[id]];
    }
    if (type == 6) {
      return this.cbCount;
    }
    if (type == 7) {
      return this.cfCount;
    }
    if (type == 8) {
      return this.bgCount;
    }
    if (type == 9) {
      return RENRIRIO_Android_Main.game.tapCount;
    }
    if (type == 16)
    {
      // Returns 0 when currentState is 0, and otherwise reads the slot currentState - 1.
      if (RENRIRIO_Android_Main.game.currentState != 0) {
        return RENRIRIO_Android_Main.game.gameSettings.pileCounts[1][(RENRIRIO_Android_Main.game.currentState - 1)];
      }
    }
    else if (type == 18)
    {
      if (RENRIRIO_Android_Main.game.gameSettings.enabled) {
        return RENRIRIO_Android_Main.game.gameSettings.remainingSeconds;
      }
      // -1 means the timed setting is off.
      return -1;
    }
    return 0;
  }
  public final int getEarnedTimes(int id)
  {
    if (((JSONObject)this.cardData[id]).has("FM_rep")) {
      // Unlike FM_prog, FM_rep is used as the key without taking its absolute value.
      return (int)RENRIRIO_Android_Main.game.inputHandler.getStat(((Number)((JSONObject)this.cardData[id]).opt("FM_rep")).intValue());
    }
    return 0;
  }
  public final int getCount(int id)
  {
    int typ2 = ((Number)((JSONObject)this.cardData[id]).opt("type")).intValue();
    // Type 18 always needs 3. Type 16 reads "contrib", which must be present. Any other sticker
    // without "count" needs 1.
    if (typ2 == 18) {
      return 3;
    }
    if (typ2 == 16) {
      return ((Number)((JSONObject)this.cardData[id]).opt("contrib")).intValue();
    }
    return ((JSONObject)this.cardData[id]).has("count") ? ((Number)((JSONObject)this.cardData[id]).opt("count")).intValue() : 1;
  }
  public final void unloadItem(int id)
  {
    // Returns without effect for ids of 1024 or more, or before a catalogue is loaded, or for
    // empty slots. Unlike toggleItem, nothing is reloaded.
    if ((id < 1024) && (this.config != null) && (this.cardData[id] != null))
    {
      int boardIndex = ((Number)((JSONObject)this.cardData[id]).opt("img")).intValue();
      if (this.imageCache[id] != null)
      {
        Container sprite = this.imageCache[id];
        SpriteAnimator.clearSprite(sprite);
        this.imageCache[id] = ((Container)null);
      }
      if (!((JSONObject)this.cardData[id]).has("multi"))
      {
        RENRIRIO_Android_Main.game.animPlayer.unloadSheets(boardIndex + 1000);
        int i = boardIndex / 32;
        int[] bit = this.loadedBits;
        int mask = 1 << boardIndex % 32;
        bit[i] &= ~mask;
        bit = this.cardCounts;
        int bitLayer = 1 << boardIndex % 32;
        bit[i] &= ~bitLayer;
      }
      if (this.activeCell == id) {
        if (this.currentImage != null)
        {
          Container sprite = this.currentImage;
          SpriteAnimator.clearSprite(sprite);
          this.currentImage = ((Container)null);
        }
      }
    }
  }
}
