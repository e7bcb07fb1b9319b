/*
 * Keeps 682 pairs of long counters in memory, stores them in the app file gs60_fm.sav and
 * exchanges them with a server as text reports. counters holds running values, and totals holds
 * amounts added since the last report. buildReport drains totals into pendingReport, and
 * syncFromServer clears that report and merges values sent by the server. Every access to the two
 * arrays happens under lock. dirty is set by each change and cleared when saveToFile begins.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

public final class LocalSaveData
{
    /**
     * Both arrays are indexed 0 to 681; the public methods ignore indexes of 682 or more.
     */
    public final long[] counters = new long[682];
    public final long[] totals = new long[682];
    public final Object lock = new Object();

    /**
     * Set only after a read from the file completes without an exception.
     */
    public boolean loaded;
    public boolean dirty;

    /**
     * Report body built earlier and not yet cleared by syncFromServer. While it is present,
     * buildReport sends it again instead of draining totals.
     */
    public String pendingReport;
    /**
     * Set when buildReport finds an earlier report still pending, and consumed by syncFromServer.
     */
    public boolean resendNeeded;

    /**
     * Incremented for each new report body, and rolled back when the body would carry only zeros.
     */
    public int sessionId;
    /**
     * Saved with the file. It is false until the first buildReport call, which writes 1 into the
     * header; every later report writes 0.
     */
    public boolean firstReport;
    /**
     * Sent with each report as fm_nonce. A random UUID is made on load when the file holds no
     * nonce.
     */
    public String nonce;

    public final void loadFromFile()
    {
        synchronized (this.lock)
        {
            InputStream input = null;
            try
            {
                InputStream fileInput = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput("gs60_fm.sav"));
                // The file must start with version byte 1; otherwise it is closed and input stays
                // null. An exception while opening, such as a missing file, is swallowed and
                // leaves input null as well.
                if (GameState.readByte(fileInput) != 1)
                {
                    fileInput.close();
                }
                else
                {
                    input = fileInput;
                }
            }
            catch (Exception e) {
            }

            try
            {
                // The int that saveToFile writes as 1 after the version byte is read and skipped.
                GameState.readInt(input);

                // A stored count above 682 makes the loop throw into the catch below, so loaded
                // stays false and the later fields keep their old values.
                int counterCount = GameState.readInt(input);
                for (int i = 0; i < counterCount; i++)
                {
                    // Each value is stored as its low and high 32-bit halves
                    int counterLower = GameState.readInt(input);
                    int counterHigher = GameState.readInt(input);

                    // Masking the low half stops its sign from filling the high bits: low -1 with
                    // high 0 rebuilds as 4294967295, not -1.
                    counters[i] = ((long) counterHigher << 32) | (counterLower & 0xFFFFFFFFL);

                    int challengeLower = GameState.readInt(input);
                    int challengeHigher = GameState.readInt(input);

                    totals[i] = ((long) challengeHigher << 32) | (challengeLower & 0xFFFFFFFFL);
                }

                // One buffer serves both strings. Each char was stored as a 16-bit short, so the
                // cast back restores it exactly.
                StringBuffer stringValue = new StringBuffer(16383);
                int pendingLength = GameState.readInt(input);
                if (pendingLength > 0)
                {
                    for (int j = 0; j < pendingLength; j++)
                    {
                        stringValue.append((char) GameState.readShort(input));
                    }

                    pendingReport = stringValue.toString();
                }

                // Emptied so the nonce does not start with the report text.
                stringValue.setLength(0);

                // A stored length of 0 gives no nonce, so a fresh random one is generated.
                int nonceLength = GameState.readInt(input);
                if (nonceLength > 0)
                {
                    for (int k = 0; k < nonceLength; k++)
                    {
                        stringValue.append((char) GameState.readShort(input));
                    }

                    nonce = stringValue.toString();
                }
                else
                {
                    nonce = UUID.randomUUID().toString();
                }

                sessionId = GameState.readInt(input);

                firstReport = GameState.readBoolean(input);
                loaded = true;
            }
            catch (Exception e) {
            }
            // The stream is closed whether or not reading succeeded, and close errors are ignored.
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (Exception e) {
                }
            }
        }
    }

    public final void saveToFile()
    {
        synchronized (this.lock)
        {
            // Cleared first. A change that waits on lock during this save sets it again
            // afterwards.
            this.dirty = false;
            SaveFileWriter output = null;
            try
            {
                File tempFile = null;
                File tempDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
                try
                {
                    // Data is written to a temp file in the cache directory. If none can be made,
                    // output stays null and is still handed to finishSave.
                    tempFile = File.createTempFile("gs60_loadsave__", ".tmp", tempDir);
                }
                catch (IOException ioe)
                {
                    RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: gs60_fm.sav");
                }
                if (tempFile != null)
                {
                    SaveFileWriter writer = new SaveFileWriter(new BufferedOutputStream(new FileOutputStream(tempFile)), tempFile, false);
                    // The layout matches loadFromFile: version byte 1, int 1, count 682, four ints
                    // per index, two length-prefixed strings of 16-bit chars, sessionId, then
                    // firstReport.
                    GameState.writeByte(writer, 1);
                    output = writer;
                }
            }
            catch (Exception e) {
                RENRIRIO_Android_Application.logError("Exception save opening: gs60_fm.sav exception: " + e.getMessage());
            }
            try
            {
                GameState.writeInt(output, 1);
                GameState.writeInt(output, 682);
                for (int i = 0; i < 682; i++)
                {
                    // The cast keeps the low 32 bits and the shift the high 32, so 0x100000005 is
                    // written as low 5 and high 1.
                    int counterLower = (int) counters[i];
                    GameState.writeInt(output, counterLower);

                    int counterHigher = (int) (counters[i] >> 32);
                    GameState.writeInt(output, counterHigher);

                    int challengeLower = (int) totals[i];
                    GameState.writeInt(output, challengeLower);

                    int challengeHigher = (int) (totals[i] >> 32);
                    GameState.writeInt(output, challengeHigher);
                }
                // A null string is written as length 0, which loadFromFile treats as absent.
                if (pendingReport != null)
                {
                    int pendingLength = pendingReport.length();
                    GameState.writeInt(output, pendingLength);
                    for (int j = 0; j < pendingLength; j++)
                    {
                        short pendingChar = (short) pendingReport.charAt(j);
                        GameState.writeShort(output, pendingChar);
                    }
                }
                else
                {
                    GameState.writeInt(output, 0);
                }

                if (nonce == null)
                {
                    GameState.writeInt(output, 0);
                }
                else
                {
                    int nonceLength = nonce.length();
                    GameState.writeInt(output, nonceLength);
                    for (int k = 0; k < nonceLength; k++)
                    {
                        short nonceChar = (short) nonce.charAt(k);
                        GameState.writeShort(output, nonceChar);
                    }
                }

                GameState.writeInt(output, sessionId);
                GameState.writeBoolean(output, firstReport);
            }
            catch (Exception e) { }

            // finishSave receives the file name and writer even if writing stopped partway
            // through.
            RENRIRIO_Android_Main.finishSave("gs60_fm.sav", output);
        }
    }

    public final void addCounter(int index, long delta)
    {
        // Zero deltas and indexes of 682 or more are ignored and do not set dirty.
        if (delta == 0 || index >= 682) {
            return;
        }

        synchronized (this.lock)
        {
            // The delta goes into both the running counter and the unreported total.
            counters[index] += delta;
            totals[index] += delta;
        }
        this.dirty = true;
    }

    public final void syncFromServer(Map params)
    {
        StringBuffer text = new StringBuffer(16383);

        // Continues only if the value gathered for fm_rc parses to a non-negative int. parseIntOr
        // falls back to -1, so a missing or non-numeric value ends the call with no change.
        GameState.appendMapped("fm_rc", params, text);

        if (GameState.parseIntOr(-1, text) < 0) {
            return; }

        synchronized (this.lock)
        {
            // Any response that passes the check clears the pending report, so the next
            // buildReport drains totals afresh.
            this.pendingReport = null;

            // When fm_overwrite_local is present, all counters and totals are zeroed before the
            // merge.
            if (GameState.appendMapped("fm_overwrite_local", params, text))
            {
                for (int i = 0; i < 682; i++)
                {
                    counters[i] = 0;
                    totals[i] = 0;
                }

                pendingReport = null;
            }

            boolean hasValue = RENRIRIO_Android_Main.game.loadMessageParts("fm_data", params);

            if (hasValue)
            {
                for (int i = 0; i < 682; i++)
                {
                    text.setLength(0);

                    RENRIRIO_Android_Main.game.appendMessagePart(i, text);
                    // Only parts starting with a digit replace a counter. The new value is the
                    // server number plus the local total not yet reported, so server 100 with
                    // total 3 gives 103. Other indexes keep their local counter.
                    char firstChar = text.charAt(0);

                    if (firstChar >= '0' && firstChar <= '9')
                    {
                        long counter = counters[i];
                        long pendingCounter = totals[i];

                        long parsedCounter = GameState.parseLongOr(text, 0L);

                        // Merge counter
                        counters[i] = parsedCounter + pendingCounter;
                    }
                }
            }

        }
        dirty = true;
        // If buildReport had found a report still pending, the flag is cleared and bits are set in
        // game.pendingFlags.
        if (!resendNeeded) {
            return; }

        resendNeeded = false;
        RENRIRIO_Android_Main.game.pendingFlags |= 0x80000008;
    }

    public final String buildReport(boolean forceReport)
    {
        String report;
        synchronized (lock)
        {
            StringBuffer pendingEvents = new StringBuffer(16383);
            // The header is 1 followed by 1 on the very first report and 0 afterwards.
            pendingEvents.append(1);
            pendingEvents.append(",");
            pendingEvents.append(firstReport ? 0 : 1);
            firstReport = true;

            // With no pending report, a new body is built: the header, the incremented sessionId,
            // 682, then every total, each reset to zero as it is copied. For example, sessionId 4
            // with only totals[1] = 3 on a later report gives 1,0,5,682,0,3,0 and so on.
            if (pendingReport == null)
            {
                pendingEvents.append(",");
                pendingEvents.append(++sessionId);
                pendingEvents.append(",");
                pendingEvents.append(682);

                boolean hasCounter = false;

                for (int i = 0; i < 682; i++)
                {
                    pendingEvents.append(",");
                    pendingEvents.append(totals[i]);

                    if (totals[i] != 0) {
                        hasCounter = true; }

                    totals[i] = 0;
                }

                // If every total was zero, the body is dropped and sessionId restored, so empty
                // reports use no id; zeroing the totals lost nothing.
                if (hasCounter) {
                    pendingReport = pendingEvents.toString(); }
                else {
                    sessionId--; }

            }
            else {
                // A pending report is sent again unchanged while totals keep building up.
                resendNeeded = true; }

            // The buffer is reused for the query string, which ends with fm_data= followed by the
            // pending body, if there is one.
            pendingEvents.setLength(0);

            pendingEvents.append("&max_xp=");
            pendingEvents.append(RENRIRIO_Android_Main.game.maxXp);
            pendingEvents.append("&fm_nonce=");
            pendingEvents.append(nonce);

            if (forceReport)
            {
                pendingEvents.append("&fm_force_return=");
                pendingEvents.append(682);
            }
            report = pendingEvents.append("&fm_data=").toString();

            if (pendingReport != null)
            {
                CharSequence[] elements = {report, pendingReport};
                CharSequence separator = "";
                report = new StringBuilder().append(elements[0]).append(separator).append(elements[1]).toString();
            }
        }
        // Called after the lock is released, so the drained totals and the new pendingReport reach
        // the file before the report is returned; saveToFile takes lock itself.
        saveToFile();
        return report;
    }

    public final void setCounter(int index, long counter, long counterChallengeComplete)
    {
        // Overwrites both values directly, unlike addCounter. Indexes of 682 or more are ignored.
        if (index >= 682) {
            return; }

        synchronized (lock)
        {
            this.counters[index] = counter;
            this.totals[index] = counterChallengeComplete;
        }
        this.dirty = true;
    }

    public final long getCounter(int index)
    {
        // Indexes of 682 or more read as 0.
        if (index >= 682) {
            return 0;
        }

        long result;
        synchronized (this.lock)
        {
            result = this.counters[index];
        }
        return result;
    }
}
