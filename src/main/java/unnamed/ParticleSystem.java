/*
 * Loads particle emitter definitions from JSON files, checks them, and runs the effects built from
 * them. File values are converted at parse time: milliseconds become ticks at 60 per second,
 * angles and per-thousand values become 14-bit fixed point, and distances, sizes and speeds are
 * multiplied by the pool's scale. Raw and checked definitions are each cached in a singly linked
 * list keyed by file name. spawnEmitter turns a checked definition into an effect (with its child
 * effects) and puts it at the head of the active list. Frame methods walk that list by inclusive
 * layer range to advance, move or draw effects, and finished effects go to a free pool that
 * createParticle reuses. Nested lookups go through the shared game.animationPool instance rather
 * than this one, and setScale should run before any file is loaded because parsed definitions keep
 * the scale they were read with.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParticleSystem
{
    /**
     * Id given to the next effect createParticle builds. It is read and then incremented, so the
     * first effect gets the constructor's firstId, or 0 with the no-argument constructor.
     */
    public int nextId;

    // Raw emitter definitions as loaded from file, newest first.
    public Object parsedEmitters;

    // Validated emitter definitions, newest first.
    public Object emitterDefs;

    // Affectors that emitter definitions refer to by name.
    public Object affectors;

    /**
     * Head of the active effects, linked through ParticleEffect.nextNode.
     */
    public Object activeParticles;
    /**
     * Finished effects, linked through nextNode. recycleParticle pushes onto this list and
     * createParticle pops from it before allocating a new effect.
     */
    public Object freePool;
    public Object spare;

    // Fixed-point world scale, used to convert spawn distances, sizes and speeds.
    public int scale;

    // Loaded textures, keyed by file name.
    public Object textures;

    /**
     * Both branches set the same fields; every list starts empty (null), like freePool.
     */
    public ParticleSystem(int firstId, int initialScale, int variant)
    {
        switch (variant)
        {
            case 2:
                nextId = firstId;
                scale = initialScale;
                parsedEmitters = null;
                emitterDefs = null;
                affectors = null;
                activeParticles = null;
                textures = null;
                return;
            default:
                nextId = firstId;
                scale = initialScale;
                parsedEmitters = null;
                emitterDefs = null;
                affectors = null;
                activeParticles = null;
                textures = null;
                return;
        }
    }

    /**
     * scale starts at 0 here, so any conversion that multiplies by this pool's scale yields 0
     * until setScale is called.
     */
    public ParticleSystem()
    {
        nextId = 0;

        parsedEmitters = null;
        emitterDefs = null;
        affectors = null;
        activeParticles = null;
        freePool = null;
        spare = null;
        scale = 0;
        textures = null;
    }

    /**
     * Returns the new effect's id, or 0 when the definition is unknown, failed its checks, or no
     * effect was built. Each file name is checked only once, so later spawns of the same name just
     * walk the cached list.
     */
    public int spawnEmitter(int draw_layer, String filename)
    {
        ConstraintWidgetState emitter_def = getEmitterDef(filename);

        if ((emitter_def == null) || (emitter_def.status != 0)) return 0;

        // createParticle also builds the child effects. Only the parent is linked into the active
        // list here; the children hang off p.children.
        ParticleEffect p = createParticle(emitter_def, draw_layer);
        if (p != null)
        {
            // Add the new one to the active list
            p.nextNode = (ParticleEffect) activeParticles;
            activeParticles = p;
            return p.reserved;
        }
        else return 0;
    }

    /**
     * Takes an effect from freePool when one is waiting, otherwise allocates one with a new 12-int
     * matrix. Every per-run field is then reset so nothing carries over from the effect's previous
     * use. The effect is not added to any list; the caller links it.
     */
    public ParticleEffect createParticle(ConstraintWidgetState emitter_def, int draw_layer)
    {
        if ((emitter_def == null) || (emitter_def.status != 0)) return null;

        // Reuse a recycled particle if possible.
        ParticleEffect p = (ParticleEffect) freePool;
        if (p != null)
        {
            freePool = p.nextNode;
        }
        else
        {
            p = new ParticleEffect();
            p.matrix = new int[12];
            p.children = null;
            p.particles = null;
        }

        // Post-increment: with nextId at 5 this effect gets id 5 and the next one gets 6.
        int new_id = nextId++;

        p.def = emitter_def;
        p.layer = draw_layer;
        p.reserved = new_id;
        p.children = null;
        p.particles = null;
        p.segmentIndex = 0;
        p.segmentTicks = 0;
        p.fraction = 0;
        p.delayTicks = 0;
        // held copies the definition's locked flag, which getEmitterDef sets when the file has
        // exactly one emitter waypoint.
        p.held = p.def.locked;
        p.finished = false;
        p.pendingChildren = null;
        // Mixing in the id gives effects spawned in the same millisecond different seeds, since
        // their ids differ.
        p.seed = new_id * (int)SystemClock.uptimeMillis();
        p.flags = 0;
        p.elapsedMillis = 0;
        p.tinted = false;

        // Reset to a fixed pattern in which 16384 is 1.0 in the 14-bit fixed point used
        // throughout. Every slot is written because a pooled effect keeps its old matrix array.
        p.matrix[0] = 0;
        p.matrix[1] = 16384;
        p.matrix[2] = 0;
        p.matrix[3] = 0;
        p.matrix[4] = 0;
        p.matrix[5] = 0;
        p.matrix[6] = 16384;
        p.matrix[7] = 0;
        p.matrix[8] = 16384;
        p.matrix[9] = 0;
        p.matrix[10] = 0;
        p.matrix[11] = 0;

        // Handle children
        for (int i = p.def.childCount - 1; i >= 0; i--)
        {
            // Walking the children from last to first while prepending leaves p.children in file
            // order. For two children, index 1 is linked first and index 0 ends up at the head.
            ConstraintWidgetState child_emitter_def = p.def.children[i];
            // A null entry means getEmitterDef rejected that child's file; the parent effect is
            // still built without it.
            if (child_emitter_def == null)
            {
                continue;
            }
            // Children come from the shared game.animationPool rather than this instance. Each
            // takes its id from that pool's counter and builds its own children in turn.
            ParticleEffect cp = RENRIRIO_Android_Main.game.animationPool.createParticle(child_emitter_def, p.layer);

            // Children share the parent's layer; apply the tint when one is set.
            if (cp != null)
            {
                int rgb = p.def.childIndices[i];
                // 0x7FFFFFFF in childIndices means the file gave no r, g or b for this child.
                if (rgb != 0x7FFFFFFF)
                {
                    cp.setTint(rgb);
                }
                cp.nextNode = p.children;
                p.children = cp;
            }
        }

        return p;
    }

    // Unlink the particle from the active list and recycle it.
    public void removeParticle(ParticleEffect removal)
    {
        ParticleEffect old_link, current;

        old_link = (ParticleEffect) activeParticles;
        if (old_link == null) return;

        if (old_link == removal)
        {
            activeParticles = old_link.nextNode;
            removal.recycle();
            return;
        }
        // old_link trails current by one node, so the predecessor's nextNode can be patched around
        // the removed effect.
        for (current = old_link.nextNode; current != null; old_link = current, current = old_link.nextNode)
        {
            if (current == removal)
            {
                old_link.nextNode = current.nextNode;
                removal.recycle();
                return;
            }
        }
    }

    /**
     * Both bounds are inclusive: for the range 2..4, effects on layers 2, 3 and 4 are removed and
     * an effect on layer 5 stays.
     */
    public void removeParticlesInRange(int range_start, int range_end)
    {
        // Remove every particle whose layer lies in the range
        for (ParticleEffect p = (ParticleEffect) activeParticles, next; p != null; p = next)
        {
            // Removal unlinks the particle, so capture the next one first.
            next = p.nextNode;

            if ((p.layer >= range_start) && (p.layer <= range_end))
            {
                removeParticle(p);
            }
        }
    }

    /**
     * Returns the first match from the head, which is the most recently spawned effect with that
     * id, or null once the effect has been removed or has finished. Child effects are not on the
     * active list, so they are never found here.
     */
    public ParticleEffect getParticleById(int id)
    {
        // Linear search of the active list by id.
        for (ParticleEffect p = (ParticleEffect) activeParticles; p != null; p = p.nextNode)
        {
            if (p.reserved == id)
            {
                return p;
            }
        }
        return null;
    }

    /**
     * Returns the checked definition for a file, or null. Whether it passes or fails, the result
     * stays in emitterDefs. A failed node keeps its non-zero status, so later calls return null at
     * once without reading the file again.
     */
    public ConstraintWidgetState getEmitterDef(String filename)
    {
        // Reuse an earlier lookup of this name if there is one.
        for (ConstraintWidgetState emitter = (ConstraintWidgetState) emitterDefs; emitter != null; emitter = emitter.parent)
        {
            // Objects.compare returns 0 at once for the same reference and otherwise defers to the
            // comparator.
            if (Objects.compare(filename, emitter.debugName, new StringComparator(22)) == 0)
            {
                return (emitter.status == 0) ? emitter : null;
            }
        }

        // We don't know about this particle, so create a new linked
        // list node so that later attempts will be as fast as possible.
        ConstraintWidgetState emitter = new ConstraintWidgetState(filename);
        // The node is linked in before loading. Any lookup of this name made during loading, for
        // example by a child or hit emitter, finds this node instead of starting another load.
        emitter.parent = (ConstraintWidgetState) emitterDefs;
        emitterDefs = emitter;

        ConstraintWidgetState parse = loadEmitterDef(filename);
        if ((parse == null) || (parse.status != 0))
        {
            // Status 4: no usable raw definition
            emitter.status = 4;
            return null;
        }
        else
        {
            // The raw parse stays in parsedEmitters and is copied. The defaults and per-tick steps
            // filled in below therefore go only into this checked copy.
            parse.copyInto(emitter, 0, 0);
            if (emitter.status != 0)
            {
                return null;
            }
            // Definitions with children are used as they are
            if (emitter.childCount != 0)
            {
                return emitter;
            }
        }

        // Status 6 means no particle waypoints, and status 7 below means no emitter waypoints.
        // From here on, 0x7FFFFFFF marks a field the file left unset, and each such field is
        // replaced by a default.
        if (emitter.minHeight == 0)
        {
            emitter.status = 6;
            return null;
        }

        // Validate the definition and fill in defaults.

        if (emitter.minWidth == 0)
        {
            emitter.status = 7;
            return null;
        }
        if (emitter.left == 0x7FFFFFFF) emitter.left = 0;
        if (emitter.top == 0x7FFFFFFF) emitter.top = 0;
        if (emitter.right == 0x7FFFFFFF) emitter.right = 0; // Emit along emitter direction flag

        // The minimum spawn distance defaults to a tenth of the shared pool's scale at check time,
        // so a later setScale does not change it.
        if (emitter.bottom == 0x7FFFFFFF) emitter.bottom = RENRIRIO_Android_Main.game.animationPool.scale / 10; // Spawn radial dist min
        if (emitter.centerX == 0x7FFFFFFF) emitter.centerX = 0; // Spawn radial dist inc
        if (emitter.centerY == 0x7FFFFFFF) emitter.centerY = 0; // Spawn fan arc min
        if (emitter.startMargin == 0x7FFFFFFF) emitter.startMargin = 0; // Spawn fan arc inc
        if (emitter.endMargin == 0x7FFFFFFF) emitter.endMargin = 0; // Spawn speed min
        if (emitter.startPadding == 0x7FFFFFFF) emitter.startPadding = 0; // Spawn speed inc

        // The default particle size is one full world scale.
        if (emitter.endPadding == 0x7FFFFFFF) emitter.endPadding = RENRIRIO_Android_Main.game.animationPool.scale; // Spawn size min
        if (emitter.wrapWidth == 0x7FFFFFFF) emitter.wrapWidth = 0; // Spawn size inc

        if (emitter.wrapHeight == 0x7FFFFFFF) emitter.wrapHeight = 0; // Flipbook frames
        if (emitter.horizontalGap == 0x7FFFFFFF) emitter.horizontalGap = 0; // Flipbook wrap width

        // A single emitter waypoint marks the definition locked, and createParticle copies that
        // into each effect's held flag.
        if (emitter.minWidth == 1)
        {
            emitter.locked = true;
        }

        // Particle waypoints: the last must have no duration and every other must give one. Unset
        // r, g, b and a take 255 on the first waypoint, scale takes 1.0 and spin takes 0. Later
        // waypoints take the previous waypoint's values, so one setting carries forward until it
        // is changed.
        for (int i = 0; i < emitter.minHeight; i++)
        {
            if (i == emitter.minHeight - 1)
            {
                if (emitter.layoutMetrics[i].min == 0x7FFFFFFF)
                {
                    emitter.layoutMetrics[i].min = 0;
                }
                // The last waypoint must not have a duration
                if (emitter.layoutMetrics[i].min != 0x00000000)
                {
                    emitter.status = 8;
                    return null;
                }
            }
            if (i != emitter.minHeight - 1)
            {
                // Every other waypoint needs one
                if (emitter.layoutMetrics[i].min == 0x7FFFFFFF)
                {
                    emitter.status = 9;
                    return null;
                }
            }
            if (i == 0)
            {
                if (emitter.layoutMetrics[i].width == 0x7FFFFFFF) emitter.layoutMetrics[i].width = 255;
                if (emitter.layoutMetrics[i].height == 0x7FFFFFFF) emitter.layoutMetrics[i].height = 255;
                if (emitter.layoutMetrics[i].leftGate == 0x7FFFFFFF) emitter.layoutMetrics[i].leftGate = 255;
                if (emitter.layoutMetrics[i].topGate == 0x7FFFFFFF) emitter.layoutMetrics[i].topGate = 255;
                if (emitter.layoutMetrics[i]._super == 0x7FFFFFFF) emitter.layoutMetrics[i]._super = 16384; // 1000 << 14 / 1000 (scalar)
                if (emitter.layoutMetrics[i].max == 0x7FFFFFFF) emitter.layoutMetrics[i].max = 0;
            }
            else
            {
                if (emitter.layoutMetrics[i].width == 0x7FFFFFFF) emitter.layoutMetrics[i].width = emitter.layoutMetrics[i - 1].width;
                if (emitter.layoutMetrics[i].height == 0x7FFFFFFF) emitter.layoutMetrics[i].height = emitter.layoutMetrics[i - 1].height;
                if (emitter.layoutMetrics[i].leftGate == 0x7FFFFFFF) emitter.layoutMetrics[i].leftGate = emitter.layoutMetrics[i - 1].leftGate;
                if (emitter.layoutMetrics[i].topGate == 0x7FFFFFFF) emitter.layoutMetrics[i].topGate = emitter.layoutMetrics[i - 1].topGate;
                if (emitter.layoutMetrics[i]._super == 0x7FFFFFFF) emitter.layoutMetrics[i]._super = emitter.layoutMetrics[i - 1]._super;
                if (emitter.layoutMetrics[i].max == 0x7FFFFFFF) emitter.layoutMetrics[i].max = emitter.layoutMetrics[i - 1].max;
            }
            // Steps are stored on the earlier waypoint i-1 only after waypoint i has its defaults
            // filled in, which is why this block follows the fill-in.
            if (i > 0)
            {
                // Per-tick steps from the previous waypoint to this one
                if (emitter.layoutMetrics[i - 1].min != 0x00000000)
                {
                    // Colour and alpha differences are shifted into 14-bit fixed point before
                    // dividing by the tick count. For example, r falling from 255 to 0 over 30
                    // ticks gives (-255 << 14) / 30 = -139264, about -8.5 per tick. Scale and spin
                    // are already fixed point and are divided as they are.
                    emitter.layoutMetrics[i - 1].marginStart = (((int) ((long) (emitter.layoutMetrics[i].width - emitter.layoutMetrics[i - 1].width) << 14) / (int) (long) emitter.layoutMetrics[i - 1].min));
                    emitter.layoutMetrics[i - 1].marginEnd = (((int) ((long) (emitter.layoutMetrics[i].height - emitter.layoutMetrics[i - 1].height) << 14) / (int) (long) emitter.layoutMetrics[i - 1].min));
                    emitter.layoutMetrics[i - 1].padStart = (((int) ((long) (emitter.layoutMetrics[i].leftGate - emitter.layoutMetrics[i - 1].leftGate) << 14) / (int) (long) emitter.layoutMetrics[i - 1].min));
                    emitter.layoutMetrics[i - 1].padEnd = (((int) ((long) (emitter.layoutMetrics[i].topGate - emitter.layoutMetrics[i - 1].topGate) << 14) / (int) (long) emitter.layoutMetrics[i - 1].min));
                    emitter.layoutMetrics[i - 1].gapStart = (((emitter.layoutMetrics[i]._super - emitter.layoutMetrics[i - 1]._super)) / ((int) (long) emitter.layoutMetrics[i - 1].min));
                    emitter.layoutMetrics[i - 1].gapEnd = (((emitter.layoutMetrics[i].max - emitter.layoutMetrics[i - 1].max)) / ((int) (long) emitter.layoutMetrics[i - 1].min));
                    // Only the r, g and b steps are tested here. The alpha, scale and spin steps
                    // do not affect hasUmbrella, and a zero-tick duration sets it without any step
                    // being computed.
                    if ((emitter.layoutMetrics[i - 1].marginStart == 0) && (emitter.layoutMetrics[i - 1].marginEnd == 0) && (emitter.layoutMetrics[i - 1].padStart == 0))
                    {
                        emitter.layoutMetrics[i - 1].hasUmbrella = true;
                    }
                }
                else
                {
                    emitter.layoutMetrics[i - 1].hasUmbrella = true;
                }
            }
        }

        // Emitter waypoints follow the same duration rule, and the first one must also give a
        // spawn rate. Later waypoints take the spawn rate and burst settings from the previous
        // waypoint.
        for (int i = 0; i < emitter.minWidth; i++)
        {
            if (i == emitter.minWidth - 1)
            {
                RangeSet last = emitter.horizontalRanges[i];
                if (last.lowerBound == 0x7FFFFFFF)
                {
                    last.lowerBound = 0;
                }
                // The last waypoint must not have a duration
                if (last.lowerBound != 0)
                {
                    emitter.status = 8;
                    return null;
                }
            }
            RangeSet waypoint = emitter.horizontalRanges[i];
            // This check runs after the last waypoint's fill-in, so the last waypoint never fails
            // with status 9.
            if (waypoint.lowerBound == 0x7FFFFFFF)
            {
                emitter.status = 9;
                return null;
            }
            if (i == 0)
            {
                // The first waypoint must give a spawn rate
                if (waypoint.upperBound == 0x7FFFFFFF)
                {
                    emitter.status = 10;
                    return null;
                }
                // limitA (burst chance) defaults to 1.0 and limitB (burst minimum) to one tick.
                if (waypoint.limitA == 0x7FFFFFFF) waypoint.limitA = 16384;
                if (waypoint.limitB == 0x7FFFFFFF) waypoint.limitB = 1;
                if (waypoint.limitC == 0x7FFFFFFF) waypoint.limitC = 0;
            }
            else
            {
                RangeSet previous = emitter.horizontalRanges[i - 1];
                if (waypoint.upperBound == 0x7FFFFFFF) waypoint.upperBound = previous.upperBound;
                if (waypoint.limitA == 0x7FFFFFFF) waypoint.limitA = previous.limitA;
                if (waypoint.limitB == 0x7FFFFFFF) waypoint.limitB = previous.limitB;
                if (waypoint.limitC == 0x7FFFFFFF) waypoint.limitC = previous.limitC;
            }
        }

        return emitter;
    }

    /**
     * Parses one emitter file into a raw definition and caches it in parsedEmitters by name, the
     * same way getEmitterDef caches checked ones. Returns null when the file cannot be read or
     * when it gives both a parent and children. Distances, sizes and speeds use the shared pool's
     * scale at the time of parsing.
     */
    public ConstraintWidgetState loadEmitterDef(String filename)
    {
        // Reuse an earlier parse of this file if there is one.
        for (ConstraintWidgetState parsed = (ConstraintWidgetState) parsedEmitters; parsed != null; parsed = parsed.parent)
        {
            if (Objects.compare(filename, parsed.debugName, new StringComparator(22)) == 0)
            {
                return (parsed.status == 0) ? parsed : null;
            }
        }

        // We don't know about this particle, so create a new parse linked
        // list node so that later attempts will be as fast as possible.
        ConstraintWidgetState parsed = new ConstraintWidgetState(filename);
        parsed.parent = (ConstraintWidgetState) parsedEmitters;
        parsedEmitters = parsed;

        // Status 3: the file could not be read
        parsed.status = 3;
        // The status is set before the read, so a failed read leaves this cached node at 3 and
        // later calls return null without trying again.
        JSONObject emitter_data = CoreUtils.readJsonFile(filename);

        if (emitter_data == null)
        {
            return null;
        }

        // If we're here, we've got the source data. Parse it.
        parsed.status = 0;

        // Child names are resolved through getEmitterDef right away, so child files are loaded and
        // checked while this file is still being parsed.
        Object child_list = emitter_data.opt("child_list");
        if (child_list != null)
        {
            int num_children = CoreUtils.size(child_list);
            parsed.childCount = num_children;
            parsed.children = new ConstraintWidgetState[num_children];
            parsed.childIndices = new int[num_children];
            for (int i = 0; i < parsed.childCount; i++)
            {
                JSONObject child = (JSONObject) ((JSONArray) child_list).opt(i);
                String child_name = (String) child.opt("Fname");
                parsed.children[i] = RENRIRIO_Android_Main.game.animationPool.getEmitterDef(child_name);
                // Integer.MAX_VALUE is the no-tint marker that createParticle tests for.
                parsed.childIndices[i] = Integer.MAX_VALUE;
                Object r = child.opt("r");
                Object g = child.opt("g");
                Object b = child.opt("b");
                if (r != null || g != null || b != null)
                {
                    // Missing channels default to full intensity
                    int rg = ((r != null ? ((Number) r).intValue() : 255) << 16)
                            + ((g != null ? ((Number) g).intValue() : 255) << 8);
                    int blue = 255;
                    if (b != null)
                    {
                        blue = ((Number) b).intValue();
                    }
                    parsed.childIndices[i] = rg + blue;
                }
            }
        }

        Object texture = emitter_data.opt("texture");
        if (texture != null)
        {
            String texture_name = (String) texture;
            ParticleSystem system = RENRIRIO_Android_Main.game.animationPool;
            ListNode node = (ListNode) system.textures;
            TiledBitmapTexture found;
            // Textures are shared between definitions through the pool's textures list, keyed by
            // file name, so each texture file is loaded at most once.
            while (true)
            {
                if (node == null)
                {
                    // Not cached yet; add an entry even if the texture can't be loaded
                    ListNode entry = new ListNode(16);
                    entry.value = null;
                    entry.key = texture_name;
                    entry.next = (ListNode) system.textures;
                    system.textures = entry;
                    // The entry is cached with a null value before loading. A missing image file
                    // is remembered, and later definitions that use it get a null texture without
                    // checking the file again.
                    if (TiledBitmapTexture.hasImageFile(texture_name))
                    {
                        TiledBitmapTexture loaded = new TiledBitmapTexture();
                        entry.value = loaded;
                        loaded.load(texture_name);
                    }
                    found = (TiledBitmapTexture) entry.value;
                    break;
                }
                if (Objects.compare(texture_name, (String) node.key, new StringComparator(22)) == 0)
                {
                    found = (TiledBitmapTexture) node.value;
                    break;
                }
                node = (ListNode) node.next;
            }
            parsed.texture = found;
            if (found != null)
            {
                // Texture width in 14-bit fixed point: a width of 64 gives 64 << 14 = 1048576.
                parsed.textureIndex = found.width << 14;
            }
        }

        Object affectors_data = emitter_data.opt("affectors");
        if (affectors_data != null)
        {
            // Only affectors already registered by name in the pool's affectors list are kept, at
            // most 8. Unknown names are skipped.
            int num_affectors = CoreUtils.size(emitter_data.opt("affectors"));
            parsed.historyCount = 0;
            for (int i = 0; i < num_affectors; i++)
            {
                JSONArray val = (JSONArray) ((JSONArray) affectors_data).opt(i);
                // The second entry is a per-thousand strength in fixed point: 500 gives (500 <<
                // 14) / 1000 = 8192. It is written at the current count before the name is
                // resolved, so an unknown affector's value is overwritten by the next one.
                parsed.historyFlags[parsed.historyCount] = (((Number) val.opt(1)).intValue() << 14) / 1000;
                int slot = parsed.historyCount;
                String name = (String) val.opt(0);
                MoveHistory affector = (MoveHistory) RENRIRIO_Android_Main.game.animationPool.affectors;
                while (affector != null && Objects.compare(name, (String) affector.times, new StringComparator(22)) != 0)
                {
                    affector = (MoveHistory) affector.items;
                }
                parsed.historyRefs[slot] = affector;
                if (parsed.historyRefs[parsed.historyCount] != null)
                {
                    parsed.historyCount++;
                }
                if (parsed.historyCount >= 8) break;
            }
        }

        Object parent = emitter_data.opt("parent");
        if (parent != null)
        {
            // The parent is loaded raw through loadEmitterDef without the checks getEmitterDef
            // applies. A null result leaves anchor null.
            parsed.anchor = RENRIRIO_Android_Main.game.animationPool.loadEmitterDef((String) parent);
        }

        Object flags_data = emitter_data.opt("flags");
        if (flags_data != null)
        {
            JSONObject flags = (JSONObject) flags_data;

            Object flipbook_rand_start = flags.opt("flipbook_rand_start");
            if (flipbook_rand_start != null)
            {
                // flagMask records which flags the file stated, true or false, so an explicit
                // false differs from an absent flag. Values must be JSON booleans; anything else
                // throws ClassCastException.
                if ((Boolean) flipbook_rand_start) parsed.flags |= 0x40;
                else parsed.flags &= ~0x40;
                parsed.flagMask |= 0x40;
            }

            Object flipbook_randomly_backwards = flags.opt("flipbook_randomly_backwards");
            if (flipbook_randomly_backwards != null)
            {
                if ((Boolean) flipbook_randomly_backwards) parsed.flags |= 0x80;
                else parsed.flags &= ~0x80;
                parsed.flagMask |= 0x80;
            }

            Object flat = flags.opt("2D");
            if (flat != null)
            {
                if ((Boolean) flat) parsed.flags |= 4;
                else parsed.flags &= ~4;
                parsed.flagMask |= 4;
            }

            Object decal = flags.opt("decal");
            if (decal != null)
            {
                if ((Boolean) decal) parsed.flags |= 2;
                else parsed.flags &= ~2;
                parsed.flagMask |= 2;
            }

            Object lit = flags.opt("lit");
            if (lit != null)
            {
                if ((Boolean) lit) parsed.flags |= 1;
                else parsed.flags &= ~1;
                parsed.flagMask |= 1;
            }

            Object zero_starting_orientation = flags.opt("zero_starting_orientation");
            if (zero_starting_orientation != null)
            {
                if ((Boolean) zero_starting_orientation) parsed.flags |= 8;
                else parsed.flags &= ~8;
                parsed.flagMask |= 8;
            }

            Object reverse_velocity = flags.opt("reverse_velocity");
            if (reverse_velocity != null)
            {
                if ((Boolean) reverse_velocity) parsed.flags |= 16;
                else parsed.flags &= ~16;
                parsed.flagMask |= 16;
            }

            Object inherit_color = flags.opt("inherit_color");
            if (inherit_color != null)
            {
                if ((Boolean) inherit_color) parsed.flags |= 32;
                else parsed.flags &= ~32;
                parsed.flagMask |= 32;
            }

            Object additive = flags.opt("additive");
            if (additive != null)
            {
                if ((Boolean) additive) parsed.flags |= 256;
                else parsed.flags &= ~256;
                parsed.flagMask |= 256;
            }

            Object randomly_reverse_spin = flags.opt("randomly_reverse_spin");
            if (randomly_reverse_spin != null)
            {
                if ((Boolean) randomly_reverse_spin) parsed.flags |= 512;
                else parsed.flags &= ~512;
                parsed.flagMask |= 512;
            }

            Object spawn_along_emitter_dir = flags.opt("spawn_along_emitter_dir");
            if (spawn_along_emitter_dir != null)
            {
                // Only the key's presence is tested, so a value of false also sets right to 1.
                // getEmitterDef fills right with 0 when it is left at 0x7FFFFFFF.
                parsed.right = 1;
            }

            Object face_camera = flags.opt("face_camera");
            if (face_camera != null)
            {
                if ((Boolean) face_camera) parsed.flags |= 1024;
                else parsed.flags &= ~1024;
                parsed.flagMask |= 1024;
            }
        }

        Object emit_dist_min = emitter_data.opt("emit_dist_min");
        if (emit_dist_min != null)
        {
            // Per-thousand of the world scale. With 500 and a scale of 16384, (500 << 14) / 1000 =
            // 8192, then 8192 * 16384 >> 14 = 8192, which is half the scale. The long casts keep
            // the product from overflowing before the shift.
            parsed.bottom = (int) ((long) (int) (((long) ((Number) emit_dist_min).intValue() << 14) / 1000L)
                    * RENRIRIO_Android_Main.game.animationPool.scale >> 14);
        }

        Object emit_dist_inc = emitter_data.opt("emit_dist_inc");
        if (emit_dist_inc != null)
        {
            parsed.centerX = (int) ((long) (int) (((long) ((Number) emit_dist_inc).intValue() << 14) / 1000L)
                    * RENRIRIO_Android_Main.game.animationPool.scale >> 14);
        }

        Object emit_fan_min = emitter_data.opt("emit_fan_min");
        if (emit_fan_min != null)
        {
            // Degrees as a fraction of a full turn in 14-bit fixed point: 90 gives (90 << 14) /
            // 360 = 4096.
            parsed.centerY = ((((Number) emit_fan_min).intValue() << 14) / 360);
        }

        Object emit_fan_inc = emitter_data.opt("emit_fan_inc");
        if (emit_fan_inc != null)
        {
            parsed.startMargin = ((((Number) emit_fan_inc).intValue() << 14) / 360);
        }

        Object emit_speed_min = emitter_data.opt("emit_speed_min");
        if (emit_speed_min != null)
        {
            int world_scale = RENRIRIO_Android_Main.game.animationPool.scale;
            // Speed per tick: 120 with a scale of 16384 gives 120 * 16384 / 60 = 32768.
            parsed.endMargin = ((Number) emit_speed_min).intValue() * world_scale / 60;
        }

        Object emit_speed_inc = emitter_data.opt("emit_speed_inc");
        if (emit_speed_inc != null)
        {
            int world_scale = RENRIRIO_Android_Main.game.animationPool.scale;
            parsed.startPadding = ((Number) emit_speed_inc).intValue() * world_scale / 60;
        }

        Object emit_size_min = emitter_data.opt("emit_size_min");
        if (emit_size_min != null)
        {
            // Same per-thousand conversion as emit_dist_min.
            parsed.endPadding = (int) ((long) (int) (((long) ((Number) emit_size_min).intValue() << 14) / 1000L)
                    * RENRIRIO_Android_Main.game.animationPool.scale >> 14);
        }

        Object emit_size_inc = emitter_data.opt("emit_size_inc");
        if (emit_size_inc != null)
        {
            parsed.wrapWidth = (int) ((long) (int) (((long) ((Number) emit_size_inc).intValue() << 14) / 1000L)
                    * RENRIRIO_Android_Main.game.animationPool.scale >> 14);
        }

        Object flipbook_frame_msec = emitter_data.opt("flipbook_frame_msec");
        if (flipbook_frame_msec != null)
        {
            // Frame time in ticks, with 8 ms added for rounding: 100 ms gives (108 * 60) / 1000 =
            // 6.
            parsed.verticalGap = ((((Number) flipbook_frame_msec).intValue() + 8) * 60) / 1000;
        }

        Object flipbook_num_frames = emitter_data.opt("flipbook_num_frames");
        if (flipbook_num_frames != null)
        {
            parsed.wrapHeight = ((Number) flipbook_num_frames).intValue();
        }

        Object flipbook_grid_width = emitter_data.opt("flipbook_grid_width");
        if (flipbook_grid_width != null)
        {
            parsed.horizontalGap = ((Number) flipbook_grid_width).intValue();
        }

        Object emitter_waypoints = emitter_data.opt("emitter_waypoints");
        if (emitter_waypoints != null)
        {
            int num_emitter_waypoints = CoreUtils.size(emitter_waypoints);
            parsed.minWidth = num_emitter_waypoints;
            parsed.horizontalRanges = new RangeSet[num_emitter_waypoints];
            for (int i = 0; i < parsed.minWidth; i++)
            {
                parsed.horizontalRanges[i] = new RangeSet();
            }
            // With a single waypoint the duration starts at 0, which the checks require of the
            // last waypoint; a duration given in the file still overrides it.
            if (parsed.minWidth == 1)
            {
                parsed.horizontalRanges[0].lowerBound = 0;
            }
            for (int i = 0; i < parsed.minWidth; i++)
            {
                parsed.horizontalRanges[i].origin = parsed.minWidth;
                JSONObject val = (JSONObject) ((JSONArray) emitter_data.opt("emitter_waypoints")).opt(i);

                Object waypoint_duration = val.opt("duration");
                if (waypoint_duration != null)
                {
                    int duration_ms = ((Number) waypoint_duration).intValue();
                    // For 100 ms, (108 * 60) / 1000 = 6 ticks. For 5 ms, (13 * 60) / 1000 = 0,
                    // which is raised to 1 below. Only an explicit 0 stays at 0.
                    int dt = ((duration_ms + 8) * 60) / 1000;
                    parsed.horizontalRanges[i].lowerBound = dt;
                    if ((dt == 0) && (duration_ms != 0))
                    {
                        parsed.horizontalRanges[i].lowerBound = 1; // Keep non-zero durations from rounding down to zero
                    }
                }

                Object spawn_rate = val.opt("spawn_rate");
                if (spawn_rate != null)
                {
                    // Spawn rate in 14-bit fixed point, divided by 3600: 1800 gives (1800 << 14) /
                    // 3600 = 8192, which is 0.5.
                    parsed.horizontalRanges[i].upperBound = ((((Number) spawn_rate).intValue() << 14) / 3600);
                }

                Object burst_chance = val.opt("burst_chance");
                if (burst_chance != null)
                {
                    parsed.horizontalRanges[i].limitA = ((((Number) burst_chance).intValue() << 14) / 3600);
                }

                Object burst_duration_min = val.opt("burst_duration_min");
                if (burst_duration_min != null)
                {
                    // No rounding offset here: 10 ms gives 0 ticks, which is then raised to the
                    // one-tick minimum.
                    parsed.horizontalRanges[i].limitB = (((Number) burst_duration_min).intValue() * 60) / 1000;
                    if (parsed.horizontalRanges[i].limitB < 1)
                    {
                        parsed.horizontalRanges[i].limitB = 1; // A burst lasts at least one tick
                    }
                }

                Object burst_duration_inc = val.opt("burst_duration_inc");
                if (burst_duration_inc != null)
                {
                    // Unlike the minimum, the extra burst duration may be 0 ticks.
                    parsed.horizontalRanges[i].limitC = (((Number) burst_duration_inc).intValue() * 60) / 1000;
                }
            }
        }

        Object particle_waypoints = emitter_data.opt("particle_waypoints");
        if (particle_waypoints != null)
        {
            int num_particle_waypoints = CoreUtils.size(particle_waypoints);
            parsed.minHeight = num_particle_waypoints;
            parsed.layoutMetrics = new LayoutMetrics[num_particle_waypoints];
            for (int i = 0; i < parsed.minHeight; ++i)
            {
                parsed.layoutMetrics[i] = new LayoutMetrics();
            }
            for (int i = 0; i < parsed.minHeight; ++i)
            {
                parsed.layoutMetrics[i].start = parsed.minHeight;
                JSONObject val = (JSONObject) ((JSONArray) emitter_data.opt("particle_waypoints")).opt(i);

                Object waypoint_duration = val.opt("duration");
                if (waypoint_duration != null)
                {
                    // Particle waypoint durations are truncated with no rounding offset and no
                    // one-tick minimum. 10 ms becomes 0, and the checks then treat that waypoint
                    // as having no duration.
                    parsed.layoutMetrics[i].min = (((Number) waypoint_duration).intValue() * 60) / 1000;
                }

                Object rpm = val.opt("rpm");
                if (rpm != null)
                {
                    // Spin per tick: 60 rpm gives (60 << 14) * 32 / 60 / 60 = 8738, so a full turn
                    // spans 16384 * 32 units.
                    parsed.layoutMetrics[i].max = (((Number) rpm).intValue() << 14) * 32 / 60 / 60;
                }

                Object scale = val.opt("scale");
                if (scale != null)
                {
                    // Per-thousand in fixed point: 1000 gives 16384, which is 1.0.
                    parsed.layoutMetrics[i]._super = ((((Number) scale).intValue() << 14) / 1000);
                }

                Object r = val.opt("r");
                if (r != null)
                {
                    parsed.layoutMetrics[i].width = ((Number) r).intValue();
                }

                Object g = val.opt("g");
                if (g != null)
                {
                    parsed.layoutMetrics[i].height = ((Number) g).intValue();
                }

                Object b = val.opt("b");
                if (b != null)
                {
                    parsed.layoutMetrics[i].leftGate = ((Number) b).intValue();
                }

                Object a = val.opt("a");
                if (a != null)
                {
                    parsed.layoutMetrics[i].topGate = ((Number) a).intValue();
                }

                Object wp_hit_emitter = val.opt("wp_hit_emitter");
                if (wp_hit_emitter != null)
                {
                    Object hit_name = ((JSONObject) wp_hit_emitter).opt("Fname");
                    if (hit_name != null)
                    {
                        // Hit emitters are resolved and checked now, through the shared pool.
                        parsed.layoutMetrics[i].widget = RENRIRIO_Android_Main.game.animationPool.getEmitterDef((String) hit_name);
                    }
                }
            }
        }

        // children is only allocated when child_list is present, so this rejects files that give
        // both parent and child_list. The node stays cached with status 5.
        if (parsed.anchor != null && parsed.children != null)
        {
            // An emitter can't have both a parent and children.
            parsed.status = 5;
            return null;
        }

        return parsed;
    }

    /**
     * The argument is divided by 320: 320 gives a scale of 16384 (1.0) and 640 gives 32768. Each
     * call multiplies the size of every type-0 affector by the new scale again. Definitions
     * already parsed keep the scale they were parsed with.
     */
    public void setScale(int scale)
    {
        this.scale = (scale << 14) / 320;

        // Rescale the affectors of type 0 to the new scale.
        for (MoveHistory a = (MoveHistory) affectors; a != null; a = (MoveHistory) a.items)
        {
            if (a.head == 0)
            {
                a.size = (int)((long) a.size * this.scale >> 14);
            }
        }
    }

    /**
     * Advances every effect in the inclusive layer range by msecs. Effects whose update reports
     * them finished move to freePool.
     */
    public void recycleParticlesInRange(int range_start, int range_end, int msecs)
    {
        for (ParticleEffect p = (ParticleEffect) activeParticles, next; p != null; p = next)
        {
            // Updating may move the particle to the free list, so
            // capture the next one first.
            next = p.nextNode;

            if ((p.layer >= range_start)
                && (p.layer <= range_end))
            {
                recycleParticle(p, msecs);
            }
        }
    }

    /**
     * update returning true marks the effect as done. Only then is it unlinked from the active
     * list and pushed onto freePool for createParticle to reuse.
     */
    public void recycleParticle(ParticleEffect particle, int msecs)
    {
        if (particle.update(msecs))
        {
            // Unlink the finished particle from the active list.
            ParticleEffect old_link, current;
            // The first pass tests the head itself; after that the loop compares the node
            // following old_link, so one walk handles both head and inner removal.
            for (old_link = (ParticleEffect) activeParticles; old_link != null; old_link = current)
            {
                current = old_link.nextNode;
                if (old_link == particle)
                {
                    activeParticles = current;
                    break;
                }
                if (current == particle)
                {
                    old_link.nextNode = current.nextNode;
                    break;
                }
            }

            // Relink the particle into the free list
            particle.nextNode = (ParticleEffect) freePool;
            freePool = particle;
        }
    }

    /**
     * Sets the position of every effect in the inclusive layer range to the same (x, y).
     */
    public void updateParticlesInRange(int start, int end, int x, int y)
    {
        for (ParticleEffect p = (ParticleEffect) activeParticles; p != null; p = p.nextNode)
        {
            if ((p.layer >= start)
                && (p.layer <= end))
            {
                p.setPosition(x, y);
            }
        }
    }

    /**
     * Inclusive layer range; draws every matching effect offset by (x, y) in whole units.
     */
    public void drawGroup(int start, int end, int x, int y)
    {
        // Effects are drawn in list order, newest first, because spawnEmitter prepends.
        for (ParticleEffect p = (ParticleEffect) activeParticles; p != null; p = p.nextNode)
        {
            if ((p.layer >= start)
                && (p.layer <= end))
            {
                p.render(x, y);
            }
        }
    }
}
