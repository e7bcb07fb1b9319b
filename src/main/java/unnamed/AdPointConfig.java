/*
 * Parses one ad point's JSON config into public fields, then steps through the ad-type sequence
 * that config yields. load fills each field from its key and falls back to fixed defaults (type 1,
 * install offset 120, cooldown 30, disabled, mode 0) when a key is missing or badly typed. Each
 * logged fault also resets splitId to 0, so a zero split id marks a config that needed repair.
 * nextAdType then walks adTypeSequence from sequenceIndex, which load seeds from its offset
 * argument. adTypeSequence is never allocated here, so callers must supply the array before
 * calling load.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdPointConfig {
    public String adPointName;
    /**
     * Ad type codes ending in -1. load writes up to 64 entries plus the -1, so the longest
     * sequence needs 65 slots. A 99 entry marks where nextAdType restarts after reaching the end.
     */
    public int[] adTypeSequence;
    public int installOffset;
    public int cooldown;
    public String timerName;
    /**
     * Position of the next entry nextAdType reads. load sets it from its offset argument without
     * any bounds check.
     */
    public int sequenceIndex;
    /**
     * Ends up 0 whenever any later key fails validation, even after a valid split_id was read,
     * because every error branch below overwrites it.
     */
    public int splitId;
    public boolean enabled;
    public int mode;
    /**
     * Keys are read in a fixed order. Missing keys are overwritten with defaults, except
     * timer_name. The absence of mode, install_offset, cooldown or timer_name is not logged; every
     * other missing key is.
     */
    public final void load(String point, JSONObject config, int offset) {
        adPointName = point;
        sequenceIndex = offset;
        // A null config leaves timerName untouched and applies the same defaults used for
        // individual bad keys.
        if(config == null) {
            RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s not setup " + adPointName);
            splitId = 0;
            enabled = false;
            mode = 0;
            installOffset = 120;
            cooldown = 30;
            // Even the fallback writes two entries, [1, -1], so the array must have at least two
            // slots.
            adTypeSequence[0] = 1;
            adTypeSequence[1] = -1;
            return;
        }
        if(config.has("split_id")) {
            Object value = config.opt("split_id");
            // The type codes match the casts that follow: 4 is read as a Number, 5 as a Boolean, 3
            // as a String and 2 as a JSONArray.
            int type = CoreUtils.getType(value);
            if(type == 4) {
                // A fractional JSON number still passes because intValue truncates, e.g. 2.9
                // becomes 2.
                splitId = ((Number) value).intValue();
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s invalid type split_id: %d " + adPointName + " " + type);
                splitId = 0;
            }
        } else {
            RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s not setup split_id " + adPointName);
            splitId = 0;
        }
        if(config.has("is_enabled")) {
            Object value = config.opt("is_enabled");
            int type = CoreUtils.getType(value);
            if(type == 5) {
                enabled = (Boolean) value;
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type is_enabled: %d " + adPointName + " " + splitId + " " + type);
                enabled = false;
                splitId = 0;
            }
        } else {
            RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d not setup is_enabled " + adPointName + " " + splitId);
            enabled = false;
            splitId = 0;
        }
        if(config.has("mode")) {
            Object value = config.opt("mode");
            int type = CoreUtils.getType(value);
            if(type == 4) {
                mode = ((Number) value).intValue();
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type mode: %d " + adPointName + " " + splitId + " " + type);
                mode = 0;
                splitId = 0;
            }
        } else {
            // A missing mode is silently 0, unlike split_id and is_enabled, which log.
            mode = 0;
        }

        // A single ad_type string takes precedence. ad_type_sequence is read only when ad_type is
        // absent, even if both keys are set.
        if(config.has("ad_type")) {
            Object value = config.opt("ad_type");
            int type = CoreUtils.getType(value);
            if(type == 3) {
                // All four comparisons run before branching. A match maps interstitial to 1,
                // rewarded to 2, mrec to 3 and native to 4, each stored as a one-entry sequence.
                int compare = Objects.compare((String) value, "interstitial", new StringComparator(22)) == 0 ? 1 : 0;
                int compare2 = Objects.compare((String) value, "rewarded", new StringComparator(22)) == 0 ? 1 : 0;
                int compare3 = Objects.compare((String) value, "mrec", new StringComparator(22)) == 0 ? 1 : 0;
                int compare4 = Objects.compare((String) value, "native", new StringComparator(22)) == 0 ? 1 : 0;
                if(compare == 1) {
                    adTypeSequence[0] = 1;
                    adTypeSequence[1] = -1;
                } else {
                    if(compare2 == 1) {
                        adTypeSequence[0] = 2;
                        adTypeSequence[1] = -1;
                    } else {
                        if(compare3 == 1) {
                            adTypeSequence[0] = 3;
                            adTypeSequence[1] = -1;
                        } else {
                            if(compare4 == 1) {
                                adTypeSequence[0] = 4;
                                adTypeSequence[1] = -1;
                            } else {
                                // An unrecognised name falls back to interstitial's code 1.
                                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid value ad_type: %s " + adPointName + " " + splitId + " " + (String) value);
                                adTypeSequence[0] = 1;
                                adTypeSequence[1] = -1;
                                splitId = 0;
                            }
                        }
                    }
                }
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type ad_type: %d " + adPointName + " " + splitId + " " + type);
                adTypeSequence[0] = 1;
                adTypeSequence[1] = -1;
                splitId = 0;
            }
        } else {
            if(config.has("ad_type_sequence")) {
                Object value = config.opt("ad_type_sequence");
                int type = CoreUtils.getType(value);
                if(type == 2) {
                    int size = CoreUtils.size(value);
                    // An empty array counts as an error and is replaced by the default one-entry
                    // sequence.
                    if(size == 0) {
                        RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid empty ad_type_sequence " + adPointName + " " + splitId);
                        adTypeSequence[0] = 1;
                        adTypeSequence[1] = -1;
                        splitId = 0;
                    } else {
                        int res = size;
                        // Longer arrays are truncated to their first 64 entries; e.g. 70 entries
                        // keep indexes 0 to 63, and -1 goes in slot 64.
                        if(size > 64) {
                            RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid limit type_sequence index: %d " + adPointName + " " + splitId + " " + size);
                            splitId = 0;
                            res = 64;
                        }
                        for(int i = 0; i != res; i++) {
                            Object opt = ((JSONArray) value).opt(i);
                            int type2 = CoreUtils.getType(opt);
                            if(type2 == 4) {
                                int intValue = ((Number) opt).intValue();
                                // Only 0 to 4 and the 99 restart marker are kept. Any other
                                // number, or a non-number, becomes 1 at the same index, so the
                                // sequence never gets shorter.
                                if(intValue == 0 || intValue == 1 || intValue == 2 || intValue == 3 || intValue == 4 || intValue == 99) {
                                    adTypeSequence[i] = intValue;
                                } else {
                                    StringBuilder builder = new StringBuilder("[FRC] AdPoint: %s split_id: %d invalid value type_sequence index: %d value: %d ");
                                    builder.append(adPointName);
                                    builder.append(" ");
                                    LayoutUtil.appendPair(splitId, i, " ", " ", builder);
                                    RENRIRIO_Android_Application.logError(builder.append(intValue).toString());
                                    adTypeSequence[i] = 1;
                                    splitId = 0;
                                }
                            } else {
                                StringBuilder builder = new StringBuilder("[FRC] AdPoint: %s split_id: %d invalid type type_sequence index: %d type: %d ");
                                builder.append(adPointName);
                                builder.append(" ");
                                LayoutUtil.appendPair(splitId, i, " ", " ", builder);
                                RENRIRIO_Android_Application.logError(builder.append(type2).toString());
                                adTypeSequence[i] = 1;
                                splitId = 0;
                            }
                        }
                        // The terminator goes right after the last kept entry, which is why the
                        // array needs res + 1 slots.
                        adTypeSequence[res] = -1;
                    }
                } else {
                    RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type ad_type_sequence: %d " + adPointName + " " + splitId + " " + type);
                    adTypeSequence[0] = 1;
                    adTypeSequence[1] = -1;
                    splitId = 0;
                }
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d not setup 'ad_type' or 'ad_type_sequence' " + adPointName + " " + splitId);
                adTypeSequence[0] = 1;
                adTypeSequence[1] = -1;
                splitId = 0;
            }
        }

        if(config.has("install_offset")) {
            Object value = config.opt("install_offset");
            int type = CoreUtils.getType(value);
            if(type == 4) {
                int intValue = ((Number) value).intValue();
                // Negative offsets are replaced by 120; 0 is accepted.
                if(intValue < 0) {
                    RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid value install_offset: %d " + adPointName + " " + splitId + " " + intValue);
                    installOffset = 120;
                    splitId = 0;
                } else {
                    installOffset = intValue;
                }
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type install_offset: %d " + adPointName + " " + splitId + " " + type);
                installOffset = 120;
                splitId = 0;
            }
        } else {
            installOffset = 120;
        }

        if(config.has("cooldown")) {
            Object value = config.opt("cooldown");
            int type = CoreUtils.getType(value);
            if(type == 4) {
                int intValue = ((Number) value).intValue();
                // Same rule as install_offset: a value below 0 becomes 30, while 0 is kept.
                if(intValue < 0) {
                    RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid value cooldown: %d " + adPointName + " " + splitId + " " + intValue);
                    cooldown = 30;
                    splitId = 0;
                } else {
                    cooldown = intValue;
                }
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type cooldown: %d " + adPointName + " " + splitId + " " + type);
                cooldown = 30;
                splitId = 0;
            }
        } else {
            cooldown = 30;
        }

        // Unlike every other key, a missing or wrongly typed timer_name leaves timerName as it
        // was, so a reused instance can keep a name from an earlier load.
        if(config.has("timer_name")) {
            Object value = config.opt("timer_name");
            int type = CoreUtils.getType(value);
            if(type == 3) {
                timerName = (String) value;
            } else {
                RENRIRIO_Android_Application.logError("[FRC] AdPoint: %s split_id: %d invalid type timer_name: %d " + adPointName + " " + splitId + " " + type);
                splitId = 0;
            }
        }
    }
    /**
     * Consumes one entry per call: a 99 at the current position is skipped first, and reaching -1
     * wraps around. With [1, 99, 2, 3, -1] the consumed entries run 1, 2, 3, 2, 3. At the -1 the
     * scan finds 99 at slot 1, so res is 2 and sequenceIndex becomes 3.
     */
    public final void nextAdType() {
        int[] sequence = adTypeSequence;
        int index = sequenceIndex;
        int adType = sequence[index];
        // Only one marker is skipped; the entry after it is taken as is.
        if(adType == 99) {
            index++;
            sequenceIndex = index;
            adType = sequence[index];
        }
        if(adType == -1) {
            // wrap to the entry after the first 99 marker, or to the start
            int res = 0;
            int i = 0;
            // The scan stops at the first 99, at the terminator, or after 64 slots. With no
            // marker, res stays 0 and the sequence restarts at its first entry, e.g. [1, 2, -1]
            // gives 1, 2, 1, 2.
            while(i != 64) {
                int adType2 = sequence[i];
                if (adType2 == 99) {
                    int i2 = i + 1;
                    // The modulo sends a marker in the last slot, 63, back to 0 instead of 64.
                    res = i2 % 64;
                    break;
                } else {
                    if(adType2 == -1) {
                        break;
                    }
                    i++;
                }
            }
            // The entry wrapped to counts as consumed, so the next call continues at the slot
            // after it.
            sequenceIndex = res + 1;
            adType = sequence[res];
        } else {
            sequenceIndex = index + 1;
        }
    }
}
