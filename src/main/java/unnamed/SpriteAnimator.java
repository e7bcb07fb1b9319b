package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpriteAnimator {
    public AtlasEntry[] sheets;
    public int sheetCount;

    public int alpha;
    public int[] colorStack;
    public int highestSheet;
    public short nextSheetId;
    public long rngState;
    public static void assignAtlasPageName(
        AtlasEntry e, int index)
    {
        String name = e.name;

        // size
        int len = name.length();

        // remove ".anm"
        if (len >= 4
            && name.endsWith(".anm")) {
            len -= 4;
        }

        // build "name__atlas_X.png"
        StringBuffer sb = new StringBuffer(len + 32);

        sb.append(name, 0, len);
        sb.append("__atlas_");
        sb.append(index);
        sb.append(".png");

        // load page
        TiledBitmapTexture tex = e.pages[index];
        tex.load(sb.toString());
    }
    public static int interpolateCurve(int t, Object rawCurve) {
        JSONArray curve = (JSONArray) rawCurve;
        int index = 0;

        /* ===== find keyframes ===== */
        JSONArray key0;
        while (true) {
            key0 = (JSONArray) curve.opt(index);
            int tKey = ((Number) key0.opt(0)).intValue();

            if (tKey < 0) {
                return ((Number) key0.opt(1)).intValue(); // hold last value
            }

            if (t < tKey) {
                break;
            }

            index++;
        }

        /* ===== setup segment ===== */
        JSONArray key1 = (JSONArray) curve.opt(index - 1);

        int t0 = ((Number) key1.opt(0)).intValue();
        int v0 = ((Number) key1.opt(1)).intValue();
        int t1 = ((Number) key0.opt(0)).intValue();
        int v1 = ((Number) key0.opt(1)).intValue();

        if (v0 == v1) {
            return v1; // flat segment
        }

        /* easing flags */
        int easeIn  = 0;
        int easeOut = 0;

        if (CoreUtils.size(key1) >= 3) {
            easeIn = ((Number) key1.opt(2)).intValue();
        }

        if (CoreUtils.size(key0) >= 3) {
            easeOut = ((Number) key0.opt(2)).intValue();
        }

        /* ===== normalize time ===== */
        int local = (t - t0) << 14;

        local /= (t1 - t0); // [0..16384]

        /* ===== ease mix ===== */
        int alpha;

        if ((easeIn & 2) != 0) {
            alpha = 1;
        } else {
            alpha = 0;
        }

        int beta;

        if ((easeOut & 1) != 0) {
            beta = 1;
        } else {
            beta = 0;
        }

        /* ===== apply easing ===== */
        if (alpha != 0) {
            if (beta != 0) {
                // ease both
                local = (16384 - GameState.sin((local / 2) + 4096)) / 2;
            } else {
                // ease in
                local = 16384 - GameState.sin((local / 4) + 4096);
            }
        } else {
            if (beta != 0) {
                // ease out
                local = GameState.sin(local / 4);
            }
        }

        /* ===== interpolate ===== */
        return v0 + (int)(((long)(v1 - v0) * local) >> 14);
    }
    public static void fireControlEvents(
        FrameState state,
        int prevTime,
        int dt
    ) {
        Object ctrl = ((JSONObject) state.owner).opt("PE_Control");
        if (ctrl == null) {
            return;
        }

        int count = CoreUtils.size(ctrl);

        int end = prevTime + dt;

        int start;

        if (prevTime == 0) {
            start = -1;
        } else {
            start = prevTime;
        }

        /* loop events */
        for (int i = 0; i < count; i++) {

            JSONArray evt = (JSONArray)
                ((JSONArray) ctrl).opt(i);

            int time = ((Number) evt.opt(0)).intValue();

            if (time > end) {
                return;
            }

            if (time > start) {

                int slot = ((Number) evt.opt(1)).intValue();
                int type = ((Number) evt.opt(2)).intValue();

                switch (type) {

                    /* Enable */
                    case 0: {
                        ParticleEffect pe =
                            RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                        if (pe != null) {
                            pe.setFlag(1, true);
                        }

                        break;
                    }

                    /* Disable */
                    case 1: {
                        ParticleEffect pe =
                            RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                        if (pe != null) {
                            pe.setFlag(1, false);
                        }

                        break;
                    }

                    /* Advance particle */
                    case 2: {
                        ParticleEffect pe =
                            RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                        if (pe != null) {
                            pe.advanceSegment();
                        }

                        break;
                    }
                }
            }
        }
    }
    public static void clearSprite(FrameState state) {
        if (state == null) {
            return;
        }

        /* ===== destroy particles ===== */
        for (int i = 0; i < state.pending; i++) {

            ParticleSystem ps = RENRIRIO_Android_Main.game.animationPool;
            ParticleEffect pe = ps.getParticleById(state.table[i]);

            if (pe != null) {
                ps.removeParticle(pe);
            }
        }

        /* ===== free arrays ===== */
        state.table = null;
        state.pending = 0;

        state.lastCode = 0;
        state.cookie = null;
        state.owner = null;
    }
    public static void setAlphaAt(FrameState state, int index, int value) {
        if (state == null) {
            return;
        }

        state.slots[index] = (short) value;
    }
    public static void setColorAt(
        FrameState state,
        int index,
        int color
    ) {
        if (state == null) {
            return;
        }

        state.limits[index] = color;
    }
    public final boolean isActive(FrameState state)
    {
        if (state == null) {
            return false;
        }

        short id = state.lastCode;

        if (id <= 0) {
            return false;
        }

        if (id >= sheetCount) {
            return false;
        }

        AtlasEntry e = sheets[id];
        if (e == null) {
            return false;
        }

        return e.sequence == state.sequence;
    }
    public final FrameState createSprite(String name){
        FrameState state = new FrameState();

        initSprite(state, name);

        return state;
    }
    public final void drawSprite(FrameState state, int baseX, int baseY, int flags) {
        if (!isActive(state)) {
            return;
        }

        // delay clamping
        if (state.stride != 0 && state.stride < RENRIRIO_Android_Main.game.fpsCap) {
            RENRIRIO_Android_Main.game.fpsCap = state.stride;
        }

        // data refs
        Object rawFrame = state.owner;
        AtlasEntry[] sheets = this.sheets;
        AtlasEntry sheet = sheets[state.lastCode];

        /* command timeline mode (SequenceData2) */
        if (rawFrame != null) {

            Object rawSeqs =
                ((JSONArray)((JSONObject)((JSONArray)sheet.objects).opt(state.width))
                    .opt("Animations"))
                    .opt(state.height);

            // local cache
            int oldA = RENRIRIO_Android_Main.game.renderer.alpha;
            int[] aStack = this.colorStack;
            aStack[0] = oldA;

            Object frameData = state.owner;

            JSONObject jf = (JSONObject) frameData;

            Object cmds = jf.opt("Draw");
            int count = CoreUtils.size(cmds);

            JSONArray seq = (JSONArray)
                ((JSONObject) rawSeqs).opt("Facings");

            // facing pick
            boolean mirror = false;

            JSONObject first = (JSONObject) seq.opt(0);

            if (first.has("XMirror")) {

                int idx = ((Number) first.opt("XMirror")).intValue();

                first = (JSONObject) seq.opt(idx);
                mirror = true;
            }

            // scaling
            int scale = (int)((long)state.offset * 16384 >> 14);

            int sx;

            if (mirror) {
                sx = -scale;
            } else {
                sx = scale;
            }

            // needs transform?
            boolean hasXf;

            if (sx == 16384 && scale == 16384) {
                hasXf = false;
            } else {
                hasXf = true;
            }

            if (hasXf) {
                RENRIRIO_Android_Main.game.renderer.applyTransform(
                    sx,
                    scale,
                    baseX << 14,
                    baseY << 14,
                    0
                );
            }

            // shrink correction
            if (sheet.scale != 16384) {

                RENRIRIO_Android_Main.game.renderer.applyTransform(
                    sheet.scale,
                    sheet.scale,
                    baseX << 14,
                    baseY << 14,
                    0
                );
            }

            Object bidx =
                first.opt("ImgBaseIndex");

            int gray = (alpha << 16) + (alpha << 8) + alpha;

            int dur = ((Number) jf.opt("Duration")).intValue();
            int t = dur - state.bitPosition;

            if (t < 0) t = 0;
            if (t >= dur) t = dur - 1;

            int depth = 0;

            // command loop
            for (int i = 0; i < count; i++) {

                JSONArray cmd =
                    (JSONArray) ((JSONArray) cmds).opt(i);

                int type =
                    ((Number) cmd.opt(0)).intValue();

                Object list = null;

                switch (type) {

                    /* Piece list */
                    case 1: {

                        if ((flags & 1) != 0) {
                            list = cmd.opt(1);
                        }

                        break;
                    }

                    /* Piece list keyed by time */
                    case 2: {

                        if ((flags & 1) != 0) {

                            Object keyed = cmd.opt(1);
                            int keyCount = CoreUtils.size(keyed);

                            for (int k = 0; k < keyCount; k++) {

                                list = ((JSONArray) keyed).opt(k);

                                if (t < ((Number) ((JSONArray) list).opt(0)).intValue()) {
                                    break;
                                }
                            }

                            list = ((JSONArray) list).opt(1);
                        }

                        break;
                    }

                    /* Particles */
                    case 3:
                    case 4: {

                        // select mask
                        int mask =
                            (type == 4) ? 2 : 1;

                        if ((flags & mask) != 0) {

                            // undo sheet shrink for particles
                            if (sheet.scale != 16384) {

                                int inv = (int) (268435456L / sheet.scale);

                                RENRIRIO_Android_Main.game.renderer.applyTransform(
                                    inv,
                                    inv,
                                    baseX << 14,
                                    baseY << 14,
                                    0
                                );
                            }

                            Object ids = cmd.opt(1);
                            int idCount = CoreUtils.size(ids);

                            for (int k = 0; k < idCount; k++) {

                                int slot = ((Number) ((JSONArray) ids).opt(k)).intValue();

                                // negative slot draws every effect
                                if (slot < 0) {

                                    for (int m = 0; m < state.pending; m++) {

                                        int id = state.table[m];

                                        if (id != 0) {

                                            ParticleEffect pe =
                                                RENRIRIO_Android_Main.game.animationPool.getParticleById(id);

                                            if (pe != null) {
                                                pe.render(baseX, baseY);
                                            }
                                        }
                                    }

                                } else {

                                    int id = state.table[slot];

                                    if (id != 0) {

                                        ParticleEffect pe =
                                            RENRIRIO_Android_Main.game.animationPool.getParticleById(id);

                                        if (pe != null) {
                                            pe.render(baseX, baseY);
                                        }
                                    }
                                }
                            }

                            if (sheet.scale != 16384) {
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                            }
                        }

                        break;
                    }

                    /* Text */
                    case 5: {

                        if ((flags & 1) != 0) {

                            int dx =
                                ((Number) cmd.opt(1)).intValue();
                            int dy =
                                ((Number) cmd.opt(2)).intValue();

                            int w =
                                ((Number) cmd.opt(3)).intValue();
                            int h =
                                ((Number) cmd.opt(4)).intValue();

                            String txt =
                                (String) cmd.opt(5);

                            if (CoreUtils.size(cmd) > 6) {
                                cmd.opt(6);
                            }

                            GameState gs = RENRIRIO_Android_Main.game;

                            int x = baseX + dx;
                            int y = baseY + dy;

                            StringBuffer sb =
                                new StringBuffer(32767);

                            // text modes
                            if (Objects.compare(txt, "new_level", new StringComparator(22)) == 0) {

                                gs.scoreSummaryFont.findNearestColor(0, 4471879);

                                GameState.appendFormattedNumber(
                                    sb,
                                    gs.currentLevel + 1
                                );

                                RENRIRIO_Android_Main.game.drawScaledText(
                                    sb.toString(),
                                    x,
                                    y,
                                    w,
                                    h,
                                    1
                                );

                            } else if (Objects.compare(txt, "bonus_ammount", new StringComparator(22)) == 0) {

                                gs.scoreSummaryFont.findNearestColor(0, 4471879);

                                GameState.appendFormattedNumber(
                                    sb,
                                    gs.bonusAmount
                                );

                                sb.append('\u0001');

                                RENRIRIO_Android_Main.game.drawScaledText(
                                    sb.toString(),
                                    x,
                                    y,
                                    w,
                                    h,
                                    1
                                );

                            } else if (Objects.compare(txt, "bonus_percent", new StringComparator(22)) == 0) {

                                DailyBonusScreen dbs =
                                    gs.dailyBonus;

                                StringBuffer p = new StringBuffer(32767);

                                synchronized (dbs.lock) {

                                    int tileIndex = -1;
                                    int textScale = 16384;

                                    if (dbs.chosenTile < 0 || state != dbs.tiles[dbs.chosenTile]) {

                                        RENRIRIO_Android_Main.game.dailyBonusFont.findNearestColor(0, 16707395);
                                        p.append("+");

                                        for (int k = 0; k < 12; k++) {

                                            if (state == dbs.tiles[k]) {

                                                tileIndex = k;

                                                int base =
                                                    RENRIRIO_Android_Main.game.rewardPercents[k];

                                                GameState.appendFormattedNumber(
                                                    p,
                                                    (dbs.loyaltyLevel + 1) * base
                                                );

                                                break;
                                            }
                                        }

                                        p.append("%");

                                    } else {

                                        RENRIRIO_Android_Main.game.dailyBonusFont.findNearestColor(0, 16707395);
                                        tileIndex = dbs.chosenTile;
                                        p.append(RENRIRIO_Android_Main.game.unitText);
                                    }

                                    // animation scale
                                    if (dbs.upgrading && dbs.chosenTile == tileIndex) {

                                        int st = dbs.upgradeState;

                                        if (st == 2 || st == 3) {

                                            int t2 =
                                                (dbs.upgradeTimer + (st == 3 ? 500 : 0));

                                            int scaleVal =
                                                (t2 << 14) / 1000 / 2;

                                            if (scaleVal < 0) scaleVal = 0;
                                            if (scaleVal > 8192) scaleVal = 8192;

                                            textScale =
                                                GameState.sin(scaleVal)
                                                    * 50 / 100 + 16384;
                                        }
                                    }

                                    boolean pushed = false;

                                    if (textScale != 16384) {

                                        pushed = true;

                                        RENRIRIO_Android_Main.game.renderer.applyTransform(
                                            textScale,
                                            textScale,
                                            (x << 14) + (w << 14) / 2,
                                            (y << 14) + (h << 14) / 2,
                                            0
                                        );
                                    }

                                    RENRIRIO_Android_Main.game.drawScaledText(
                                        p.toString(),
                                        x,
                                        y,
                                        w,
                                        h,
                                        1
                                    );

                                    if (pushed) {
                                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                                    }
                                }
                            }
                        }

                        break;
                    }

                    /* PopMatrix */
                    case 10: {
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                        break;
                    }

                    /* Pop Alpha */
                    case 11: {

                        depth--;

                        RENRIRIO_Android_Main.game.renderer.alpha = aStack[depth];
                        break;
                    }

                    /* Translate */
                    case 20:
                    case 21: {

                        Object src = cmd.opt(1);

                        int dx;
                        int dy;

                        if (CoreUtils.getType(src) == 4) {

                            int idx = ((Number) src).intValue();

                            if (type == 20) {
                                dx = state.weights[idx];
                                dy = 0;
                            } else {
                                dy = state.indices[idx];
                                dx = 0;
                            }

                        } else {

                            int v = interpolateCurve(t, src);

                            if (type == 20) {
                                dx = v;
                                dy = 0;
                            } else {
                                dx = 0;
                                dy = v;
                            }
                        }

                        RENRIRIO_Android_Main.game.renderer.pushMatrix();
                        RENRIRIO_Android_Main.game.renderer.translate(dx << 14, dy << 14);

                        break;
                    }

                    /* Rotate */
                    case 22: {

                        int mx = ((Number) cmd.opt(1)).intValue();
                        int my = ((Number) cmd.opt(2)).intValue();

                        Object r = cmd.opt(3);

                        int rot;

                        if (CoreUtils.getType(r) == 4) {
                            rot = state.levels[((Number) r).intValue()];
                        } else {
                            rot = interpolateCurve(t, r);
                        }

                        RENRIRIO_Android_Main.game.renderer.applyTransform(
                            16384,
                            16384,
                            mx + baseX << 14,
                            my + baseY << 14,
                            rot
                        );

                        break;
                    }

                    /* Scale */
                    case 23:
                    case 24:
                    case 25: {

                        // scale params
                        int mx = ((Number) cmd.opt(1)).intValue();
                        int my = ((Number) cmd.opt(2)).intValue();

                        Object s = cmd.opt(3);

                        int factor;

                        if (CoreUtils.getType(s) == 4) {
                            factor = state.counts[((Number) s).intValue()];
                        } else {
                            factor = interpolateCurve(t, s);
                        }

                        int scaleX = factor;
                        int scaleY = factor;

                        if (type == 23) {
                            scaleY = 16384; // X only
                        } else if (type == 24) {
                            scaleX = 16384; // Y only
                        }

                        RENRIRIO_Android_Main.game.renderer.applyTransform(
                            scaleX,
                            scaleY,
                            baseX + mx << 14,
                            baseY + my << 14,
                            16384
                        );

                        break;
                    }

                    /* Alpha */
                    case 26: {

                        Object src = cmd.opt(1);

                        int alpha;

                        if (CoreUtils.getType(src) == 4) {
                            alpha = state.slots[((Number) src).intValue()];
                        } else {
                            alpha = interpolateCurve(t, src);
                        }

                        // clamp
                        if (alpha < 0) alpha = 0;
                        if (alpha > 255) alpha = 255;

                        depth++;

                        aStack[depth] =
                            (aStack[depth - 1] * alpha) / 255;

                        RENRIRIO_Android_Main.game.renderer.alpha = aStack[depth];
                        break;
                    }

                    default:
                        break;
                }

                if (list != null) {

                    int size = CoreUtils.size(list);

                    // iterate pieces
                    for (int j = 0; j < size; j++) {

                        JSONArray piece =
                            (JSONArray) ((JSONArray)list).opt(j);

                        int si =
                            ((Number) piece.opt(0)).intValue();

                        int ti =
                            ((Number) piece.opt(1)).intValue();

                        int base = ((Number) ((JSONArray) bidx).opt(si)).intValue();

                        int blend = 0;

                        if (CoreUtils.size(piece) > 2) {
                            blend = ((Number) piece.opt(2)).intValue();
                        }

                        int extra = gray;

                        if (CoreUtils.size(piece) > 3) {

                            int colorIdx =
                                ((Number) piece.opt(3)).intValue();

                            extra = state.limits[colorIdx];

                            // darken the tint by the current brightness
                            if (this.alpha != 255) {

                                extra = TintMath.mulDivAdd(
                                    extra & 255,
                                    this.alpha,
                                    255,
                                    ((extra >> 16 & 255) * this.alpha / 255 << 16) +
                                        ((extra >> 8 & 255) * this.alpha / 255 << 8)
                                );
                            }
                        }

                        int tile = ti + base;

                        // additive blending for this piece
                        if ((blend & 1) != 0) {
                            RENRIRIO_Android_Main.game.renderer.premultiplied = true;
                        }

                        do {

                            TiledBitmapTexture tex =
                                sheet.pages[sheet.framePage[tile]];

                            RENRIRIO_Android_Main.game.renderer.drawSpriteTiles(
                                tex,
                                baseX + sheet.frameX[tile],
                                baseY + sheet.frameY[tile],
                                sheet.frameWidth[tile],
                                sheet.frameHeight[tile],
                                baseX + sheet.frameX[tile] - sheet.frameSrcX[tile],
                                baseY + sheet.frameY[tile] - sheet.frameSrcY[tile],
                                extra
                            );

                            RENRIRIO_Android_Main.game.frameEmpty = false;

                            // chain pieces
                            tile = sheet.frameNext[tile];

                        } while (tile != 0);

                        if ((blend & 1) != 0) {
                            RENRIRIO_Android_Main.game.renderer.premultiplied = false;
                        }
                    }
                }
            }

            // restore transforms
            if (sheet.scale != 16384) {
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }

            if (hasXf) {
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }

            this.alpha = 255;
            RENRIRIO_Android_Main.game.renderer.alpha = oldA;

            return;
        }

        /* flipbook mode */

        Object rawSeqs =
            ((JSONArray)((JSONObject)((JSONArray)sheet.objects).opt(state.width))
                .opt("Animations"))
                .opt(state.height);

        int oldA = RENRIRIO_Android_Main.game.renderer.alpha;

        // current sequence
        short sid = state.depth;
        if (sid == -1) sid = 0;

        JSONObject seq = (JSONObject)
            ((JSONArray)((JSONObject) rawSeqs).opt("SequenceData"))
                .opt(sid);

        // unpack arrays
        int count =
            CoreUtils.size(seq.opt("Files"));

        Object files      = seq.opt("Files");
        Object frames     = seq.opt("Frames");
        Object alphaList  = seq.opt("Alpha");
        Object dAlphaList = seq.opt("DAlpha");
        Object colorList  = seq.opt("Color");

        // relative offsets
        Object dx     = seq.opt("DDX");
        Object ix     = seq.opt("IDX");
        Object dy     = seq.opt("DDY");
        Object iy     = seq.opt("IDY");
        Object dScale = seq.opt("DSC");
        Object iScale = seq.opt("ISC");
        Object dRot   = seq.opt("DROT");
        Object iRot   = seq.opt("IROT");

        // pivot
        Object pivot = seq.opt("PP");
        Object flagList = seq.opt("Flags");

        // facing select
        JSONArray facings =
            (JSONArray) ((JSONObject) rawSeqs).opt("Facings");

        boolean mirror = false;

        Object facing =
            facings.opt(0);

        JSONObject f = (JSONObject) facing;

        if (f.has("XMirror")) {

            int idx = ((Number) f.opt("XMirror")).intValue();

            facing = facings.opt(idx);
            mirror = true;
        }

        // scale
        int scale = (int)((long)state.offset * 16384 >> 14);

        int sx;

        if (mirror) {
            sx = -scale;
        } else {
            sx = scale;
        }

        boolean touched;

        if (sx == 16384 && scale == 16384) {
            touched = false;
        } else {
            touched = true;
        }

        if (touched) {

            RENRIRIO_Android_Main.game.renderer.applyTransform(
                sx,
                scale,
                baseX << 14,
                baseY << 14,
                0
            );
        }

        if ((flags & 1) != 0) {

            // sheet shrink
            if (sheet.scale != 16384) {

                RENRIRIO_Android_Main.game.renderer.applyTransform(
                    sheet.scale,
                    sheet.scale,
                    baseX << 14,
                    baseY << 14,
                    0
                );
            }

            Object imgBase =
                ((JSONObject) facing).opt("ImgBaseIndex");

            int gray =
                (alpha << 16) + (alpha << 8) + alpha;

            for (int si = 0; si < count; si++) {

                int fIdx =
                    ((Number) ((JSONArray) files).opt(si)).intValue();

                int fr =
                    ((Number) ((JSONArray) frames).opt(si)).intValue();

                int base =
                    ((Number) ((JSONArray) imgBase).opt(fIdx)).intValue();

                int blend;

                if (flagList != null) {
                    blend =
                        ((Number) ((JSONArray) flagList).opt(si)).intValue();
                } else {
                    blend = 0;
                }

                int frame = fr + base;

                // alpha logic
                int ta = 255;
                int ba = 255;

                if (alphaList != null || dAlphaList != null) {

                    if (alphaList != null) {

                        int idx =
                            ((Number) ((JSONArray) alphaList).opt(si)).intValue();

                        ta = state.slots[idx];

                        if (ta > 255) ta = 255;
                        if (ta <= 0) continue;
                    }

                    if (dAlphaList != null) {
                        ba = ((Number) ((JSONArray) dAlphaList).opt(si)).intValue();
                    }

                    int combined =
                        ta * ba * oldA / 255 / 255;

                    if (combined <= 0) continue;

                    RENRIRIO_Android_Main.game.renderer.alpha = combined;
                }

                // color
                int tint = gray;

                if (colorList != null) {

                    int cidx =
                        ((Number) ((JSONArray) colorList).opt(si)).intValue();

                    tint = state.limits[cidx];

                    if (this.alpha != 255) {

                        tint = TintMath.mulDivAdd(
                            tint & 255,
                            this.alpha,
                            255,
                            ((tint >> 16 & 255) * this.alpha / 255 << 16) +
                                ((tint >> 8 & 255) * this.alpha / 255 << 8)
                        );
                    }
                }

                // offsets
                int ox = 0;
                int oy = 0;

                if (dx != null) {
                    ox = ((Number) ((JSONArray) dx).opt(si)).intValue();
                }

                if (dy != null) {
                    oy = ((Number) ((JSONArray) dy).opt(si)).intValue();
                }

                if (ix != null) {
                    int i =
                        ((Number) ((JSONArray) ix).opt(si)).intValue();

                    ox += state.weights[i];
                }

                if (iy != null) {
                    int i =
                        ((Number) ((JSONArray) iy).opt(si)).intValue();

                    oy += state.indices[i];
                }

                // scale and rotation
                int sc = 16384;
                int rot = 0;

                if (dScale != null) {
                    sc = ((Number) ((JSONArray) dScale).opt(si)).intValue();
                }

                if (dRot != null) {
                    rot = ((Number) ((JSONArray) dRot).opt(si)).intValue();
                }

                if (iScale != null) {

                    int i =
                        ((Number) ((JSONArray) iScale).opt(si)).intValue();

                    sc = (int)((long) state.counts[i] * sc >> 14);
                }

                if (iRot != null) {

                    int i =
                        ((Number) ((JSONArray) iRot).opt(si)).intValue();

                    rot += state.levels[i];
                }

                boolean xf;

                if (rot == 0 && sc == 16384) {
                    xf = false;
                } else {
                    xf = true;
                }

                if (xf) {

                    // pivot mode
                    boolean hasPivot = false;

                    int px = 0;
                    int py = 0;

                    if (pivot != null &&
                        CoreUtils.getType(((JSONArray) pivot).opt(si)) == 2) {

                        JSONArray p =
                            (JSONArray) ((JSONArray) pivot).opt(si);

                        px = ((Number) p.opt(0)).intValue();
                        py = ((Number) p.opt(1)).intValue();

                        hasPivot = true;
                    }

                    // auto bounds center
                    if (!hasPivot) {

                        int minX =
                            sheet.frameX[frame];

                        int minY =
                            sheet.frameY[frame];

                        int maxX =
                            sheet.frameX[frame] + sheet.frameWidth[frame];

                        int maxY =
                            sheet.frameY[frame] + sheet.frameHeight[frame];

                        short link =
                            sheet.frameNext[frame];

                        while (link != 0) {

                            if (minX > sheet.frameX[link]) {
                                minX = sheet.frameX[link];
                            }

                            if (minY > sheet.frameY[link]) {
                                minY = sheet.frameY[link];
                            }

                            if (maxX < sheet.frameX[link] + sheet.frameWidth[link]) {
                                maxX = sheet.frameX[link] + sheet.frameWidth[link];
                            }

                            if (maxY < sheet.frameY[link] + sheet.frameHeight[link]) {
                                maxY = sheet.frameY[link] + sheet.frameHeight[link];
                            }

                            link = sheet.frameNext[link];
                        }

                        px = (minX + maxX) / 2;
                        py = (minY + maxY) / 2;
                    }

                    RENRIRIO_Android_Main.game.renderer.applyTransform(
                        sc,
                        sc,
                        baseX + ox + px << 14,
                        baseY + oy + py << 14,
                        rot
                    );
                }

                if ((blend & 1) != 0) {
                    RENRIRIO_Android_Main.game.renderer.premultiplied = true;
                }

                do {

                    TiledBitmapTexture tex =
                        sheet.pages[sheet.framePage[frame]];

                    RENRIRIO_Android_Main.game.renderer.drawSpriteTiles(
                        tex,
                        baseX + ox + sheet.frameX[frame],
                        baseY + oy + sheet.frameY[frame],
                        sheet.frameWidth[frame],
                        sheet.frameHeight[frame],
                        baseX + ox + sheet.frameX[frame] - sheet.frameSrcX[frame],
                        baseY + oy + sheet.frameY[frame] - sheet.frameSrcY[frame],
                        tint
                    );

                    RENRIRIO_Android_Main.game.frameEmpty = false;

                    frame = sheet.frameNext[frame];

                } while (frame != 0);

                if ((blend & 1) != 0) {
                    RENRIRIO_Android_Main.game.renderer.premultiplied = false;
                }

                if (xf) {
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                }

                RENRIRIO_Android_Main.game.renderer.alpha = oldA;
            }

            if (sheet.scale != 16384) {
                RENRIRIO_Android_Main.game.renderer.popMatrix();
            }
        }

        // particles
        if ((flags & 2) != 0) {

            for (int i = 0; i < state.pending; i++) {

                int id = state.table[i];

                if (id != 0) {

                    ParticleEffect pe =
                        RENRIRIO_Android_Main.game.animationPool.getParticleById(id);

                    if (pe != null) {
                        pe.render(baseX, baseY);
                    }
                }
            }
        }

        // restore
        if (touched) {
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }

        this.alpha = 255;
        RENRIRIO_Android_Main.game.renderer.alpha = oldA;
    }
    public final int getCoord(FrameState state, String key, int index) {
        if (isActive(state)) {

            Object coords =
                ((JSONObject) ((JSONObject) ((JSONArray) sheets[state.lastCode].objects)
                    .opt(state.width))
                    .opt("Coords"))
                    .opt(key);

            if (coords != null) {
                return ((Number) ((JSONArray) coords).opt(index)).intValue();
            }
        }

        return 0;
    }
    public final long getBounds(FrameState state) {
        if (!isActive(state)) {
            return 0L;
        }

        short seqIndex =
            state.depth;
        if (seqIndex == -1) seqIndex = 0;

        int rootId = state.lastCode;

        AtlasEntry entry = sheets[rootId];

        JSONObject info = (JSONObject)
            ((JSONArray) ((JSONObject) ((JSONArray) entry.objects).opt(state.width))
                .opt("Animations"))
                .opt(state.height);

        JSONObject seq = (JSONObject)
            ((JSONArray) info.opt("SequenceData")).opt(seqIndex);

        Object files =
            seq.opt("Files");

        Object frames =
            seq.opt("Frames");

        Object imgBase =
            ((JSONObject) ((JSONArray) info.opt("Facings")).opt(0)).opt("ImgBaseIndex");

        int count =
            CoreUtils.size(files);

        int minX = 9999999;
        int minY = 9999999;

        int maxX = -999999;
        int maxY = -999999;

        for (int i = 0; i < count; i++) {

            int fIdx =
                ((Number) ((JSONArray) files).opt(i)).intValue();

            int fr =
                ((Number) ((JSONArray) frames).opt(i)).intValue();

            int base =
                ((Number) ((JSONArray) imgBase).opt(fIdx)).intValue();

            int frame = fr + base;

            // walk linked atlas pieces
            do {

                if (minX > entry.frameX[frame]) {
                    minX = entry.frameX[frame];
                }

                if (minY > entry.frameY[frame]) {
                    minY = entry.frameY[frame];
                }

                if (maxX < entry.frameX[frame] + entry.frameWidth[frame]) {
                    maxX = entry.frameX[frame] + entry.frameWidth[frame];
                }

                if (maxY < entry.frameY[frame] + entry.frameHeight[frame]) {
                    maxY = entry.frameY[frame] + entry.frameHeight[frame];
                }

                frame = entry.frameNext[frame];

            } while (frame != 0);
        }

        // pack bounds
        return
            ((long) minX << 48) +
                ((long) minY << 32) +
                (((long)(maxX - minX) << 16) + (maxY - minY));
    }
    public final int getFrameDuration(FrameState state, int forceIdx) {
        if (!isActive(state)) {
            return 1000; // default safety
        }

        // timeline mode
        if (state.owner != null) {
            return state.capacity;
        }

        // get sequence
        Object seqArr = state.cookie;

        JSONObject frame = (JSONObject)
            ((JSONArray) seqArr).opt(forceIdx);

        // read duration
        return ((Number) frame.opt("Duration")).intValue();
    }
    public final void initSprite(FrameState state, String name) {
        clearSprite(state);

        // reset
        state.offset = 16384;
        state.height = 0;
        state.lastCode = 0;
        state.sequence = 0;
        state.width = 0;
        state.bitPosition = 0;
        state.depth = -1;
        state.length = 0;
        state.cookie = null;
        state.owner = null;

        // reset animated values
        for (int i = 0; i < 8; i++) state.slots[i] = 255;
        for (int i = 0; i < 8; i++) state.weights[i]  = 0;
        for (int i = 0; i < 8; i++) state.indices[i] = 0;
        for (int i = 0; i < 8; i++) state.levels[i] = 0;
        for (int i = 0; i < 8; i++) state.counts[i] = 16384;

        // clear colors
        for (int i = 0; i < 8; i++) {
            state.limits[i] = 16777215;
        }

        boolean found = false;

        // find sprite by name
        for (int i = 0; i <= highestSheet; i++) {

            if (sheets[i] == null) {
                continue;
            }

            int count =
                CoreUtils.size(sheets[i].objects);

            for (int j = 0; j < count; j++) {

                JSONObject node =
                    (JSONObject) ((JSONArray) sheets[i].objects).opt(j);

                String objName =
                    (String) node.opt("Name");

                if (Objects.compare(
                    objName,
                    name,
                    new StringComparator(22)
                ) == 0) {

                    // bind sheet + index
                    found = true;

                    state.lastCode = (short) i;
                    state.sequence = sheets[i].sequence;
                    state.width = (short) j;

                    // formula flag
                    if (node.has("Formula")) {

                        state.length |= 1;
                    }

                    state.pending = 0;

                    // particle init
                    Object pe =
                        node.opt("PE");

                    if (pe != null) {

                        state.pending =
                            CoreUtils.size(pe);

                        state.table = new int[state.pending];

                        for (int k = 0; k < state.pending; k++) {

                            JSONObject item =
                                (JSONObject) ((JSONArray) pe).opt(k);

                            String fName =
                                (String) item.opt("Fname");

                            state.table[k] =
                                RENRIRIO_Android_Main.game.animationPool.spawnEmitter(
                                    2147483392,
                                    fName
                                );

                            ParticleEffect pe2 =
                                RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[k]);

                            if (pe2 != null) {

                                // position
                                pe2.setPosition(
                                    ((Number) ((JSONArray) item.opt("Loc")).opt(0)).intValue(),
                                    ((Number) ((JSONArray) item.opt("Loc")).opt(1)).intValue()
                                );

                                // direction
                                pe2.rotate(
                                    ((Number) ((JSONArray) item.opt("Dir")).opt(0)).intValue(),
                                    ((Number) ((JSONArray) item.opt("Dir")).opt(1)).intValue(),
                                    ((Number) ((JSONArray) item.opt("Dir")).opt(2)).intValue()
                                );

                                // color
                                if (item.opt("RGB") != null) {

                                    JSONArray rgb = (JSONArray) item.opt("RGB");

                                    int r =
                                        ((Number) rgb.opt(0)).intValue();

                                    int g =
                                        ((Number) rgb.opt(1)).intValue();

                                    int b =
                                        ((Number) rgb.opt(2)).intValue();

                                    pe2.setTint((r << 16) + (g << 8) + b);
                                }
                            }
                        }
                    }

                    // init animation
                    setAnimation(state, 0);
                    break;
                }
            }

            // early exit
            if (found) {
                break;
            }
        }
    }
    public final void loadSheet(int tag, int flags, String name) {
        // scan existing slots
        int free = -1;

        for (int i = sheetCount - 1; i > 0; i--) {

            if (sheets[i] == null) {
                free = i;
                continue;
            }

            // already loaded
            if (Objects.compare(name, sheets[i].name, new StringComparator(22)) == 0) {
                return;
            }
        }

        // grow array
        if (free < 0) {

            free = sheetCount;

            int newSize = sheetCount + 64;

            AtlasEntry[] tmp = new AtlasEntry[newSize];

            for (int i = 0; i < newSize; i++) tmp[i] = null;

            for (int i = 0; i < sheetCount; i++) {
                tmp[i] = sheets[i];
            }

            sheets = tmp;
            sheetCount = newSize;
        }

        // track highest slot
        if (free > highestSheet) {
            highestSheet = free;
        }

        // load sheet
        ByteBlock blk = AssetLoader.read(name, false);

        byte[] data = blk.data;
        int len = blk.length;

        if (data == null) {
            return;
        }

        // create entry
        AtlasEntry e = new AtlasEntry();

        e.tag = tag;
        e.name = name;

        e.sequence = nextSheetId++;
        e.imageDataOffset = -1;

        // bitreader
        BitReader r = new BitReader();

        r.data = data;
        r.bitOffset = 0;
        r.bytePos = 0;

        int magic1 = r.readBits(8);
        int magic2 = r.readBits(8);

        int big = ((r.bytePos << 3) + r.bitOffset) / 8;

        int flagsA = r.readBits(16);

        // feature checks
        boolean useInternalPNG = false;
        boolean useExternalAtlas = false;

        if (magic1 == 2 && (flagsA & 1) != 0) {
            useInternalPNG = true;
        }

        if (magic1 == 1 && (flagsA & 1) == 0 && (flags & 2) != 0) {
            useExternalAtlas = true;
        }

        if (!useInternalPNG && !useExternalAtlas) {
            blk.release();
            return;
        }

        // align
        if (r.bitOffset != 0) {
            r.bytePos++;
            r.bitOffset = 0;
        }

        // skip the rest of the header
        while (((r.bytePos << 3) + r.bitOffset) / 8 - (big + magic2) < 0) {
            r.readBits(8);
        }

        e.pageCount = r.readBits(16); // page count
        int pg = r.readBits(16);

        // field widths
        int W = r.readBits(4);
        int H = r.readBits(4);
        int U = r.readBits(4);
        int V = r.readBits(4);
        int J = r.readBits(4);
        int K = r.readBits(4);
        int D = r.readBits(4);
        int I = r.readBits(4);

        // allocate frames
        e.framePage = new short[pg];
        e.frameSrcX = new short[pg];
        e.frameSrcY = new short[pg];
        e.frameWidth = new short[pg];
        e.frameHeight = new short[pg];
        e.frameX = new short[pg];
        e.frameY = new short[pg];
        e.frameNext = new short[pg];

        for (int idx = 0; idx < pg; idx++) {

            e.framePage[idx]   = (short) r.readBits(W);
            e.frameSrcX[idx] = (short) r.readBits(H);
            e.frameSrcY[idx] = (short) r.readBits(U);
            e.frameWidth[idx] = (short) r.readBits(V);
            e.frameHeight[idx] = (short) r.readBits(J);
            e.frameX[idx] = (short) r.readSigned(K);
            e.frameY[idx] = (short) r.readSigned(D);
            e.frameNext[idx] = 0;

            // multi piece chain
            if (r.readBits(1) != 0) {
                e.frameNext[idx] = (short) r.readBits(I);
            }
        }

        // align
        if (r.bitOffset != 0) {
            r.bytePos++;
            r.bitOffset = 0;
        }

        // remember where the image data starts
        if (useExternalAtlas) {
            e.imageDataOffset = r.bytePos;
        }

        // textures
        e.pages = new TiledBitmapTexture[e.pageCount];

        for (int ti = 0; ti < e.pageCount; ti++) {
            e.pages[ti] = new TiledBitmapTexture();
        }

        // load pages
        for (int ti = 0; ti < e.pageCount; ti++) {

            if (useInternalPNG) {
                assignAtlasPageName(e, ti);
                continue;
            }

            // walk the PNG chunks up to IEND
            int off = r.bytePos;
            int cur = off;

            do {

                if (cur == off) {
                    cur += 16;
                } else {
                    cur = NumberOps.sum(
                        ((data[cur - 8] & 255) << 24) +
                            ((data[cur - 7] & 255) << 16) +
                            ((data[cur - 6] & 255) << 8),
                        data[cur - 5] & 255,
                        12,
                        cur
                    );
                }

            } while (73 != data[cur - 4] ||
                69 != data[cur - 3] ||
                78 != data[cur - 2] ||
                68 != data[cur - 1]);

            // decode png
            if (e.pages[ti] == null) {
                e.pages[ti] = new TiledBitmapTexture();
            }

            TiledBitmapTexture page = e.pages[ti];

            int pngLen = cur - off + 4;

            Bitmap bmp =
                BitmapFactory.decodeByteArray(
                    data,
                    off,
                    pngLen
                );

            if (bmp != null) {
                page.uploadBitmap(bmp, false);
            }

            r.skipBits(pngLen * 8);
        }

        // json
        int jsonOff = ((r.bytePos << 3) + r.bitOffset) / 8;

        e.json =
            CoreUtils.parseBytes(
                name,
                data,
                jsonOff,
                len - jsonOff
            );

        e.objects = e.json.opt("Objects");

        // atlas scale
        if (e.json.has("Shrink")) {
            e.scale =
                1638400 / ((Number) e.json.opt("Shrink")).intValue();
        } else {
            e.scale = 16384;
        }

        sheets[free] = e;

        blk.release();
    }
    public final void setFrame(FrameState state, int forceIdx) {
        if (!isActive(state)) {
            return;
        }

        if (forceIdx >= (isActive(state) && state.owner == null ? CoreUtils.size(state.cookie) : 1)) {
            return;
        }

        if (forceIdx < 0) {
            return;
        }

        state.depth = (short) forceIdx;
        state.bitPosition = getFrameDuration(state, forceIdx);
    }
    public final void unloadSheets(int tag) {
        for (int i = 0; i <= highestSheet; i++) {

            AtlasEntry e = sheets[i];

            if (e != null && e.tag == tag) {

                e.json = null;

                for (int j = 0; j < sheets[i].pageCount; j++) {

                    TiledBitmapTexture p = sheets[i].pages[j];

                    if (p != null) {
                        p.release();
                    }
                }

                sheets[i].framePage = null;
                sheets[i].frameSrcX = null;
                sheets[i].frameSrcY = null;
                sheets[i].frameWidth = null;
                sheets[i].frameHeight = null;
                sheets[i].frameX = null;
                sheets[i].frameY = null;
                sheets[i].frameNext = null;

                sheets[i].pages = null;
                sheets[i] = null;
            }
        }
    }
    public final void setAnimation(FrameState state, int index) {
        // pick anim
        state.height = (short) index;

        Object seqArr =
            ((JSONObject) ((JSONArray) sheets[state.lastCode].objects).opt(state.width))
                .opt("Animations");

        Object data =
            ((JSONArray) seqArr).opt(index);

        // reset runtime state
        state.bitPosition = 0;
        state.depth = -1;

        // facing lookup, result unused
        if (isActive(state)) {

            CoreUtils.size(
                ((JSONObject) ((JSONArray) ((JSONObject) ((JSONArray) sheets[state.lastCode].objects)
                    .opt(state.width))
                    .opt("Animations"))
                    .opt(state.height))
                    .opt("Facings")
            );
        }

        // clear previous source
        state.owner = null;
        state.cookie = null;

        JSONObject anim = (JSONObject) data;

        // command timeline?
        if (anim.has("SequenceData2")) {

            state.owner =
                anim.opt("SequenceData2");

            state.capacity = ((Number) ((JSONObject) state.owner).opt("Duration")).intValue();

        } else {
            // flipbook frames
            state.cookie =
                anim.opt("SequenceData");
        }

        // frame delay
        state.stride = 0;

        if (anim.has("FPS")) {

            int fps =
                ((Number) anim.opt("FPS")).intValue();

            switch (fps) {

                case 15:
                    state.stride = 64;
                    break;

                case 20:
                    state.stride = 48;
                    break;

                case 30:
                    state.stride = 32;
                    break;

                case 60:
                    state.stride = 16;
                    break;
            }
        }
    }
    public final void setAnimationByName(FrameState state, String name) {
        if (!isActive(state)) {
            return;
        }

        // list anims
        Object seqArr =
            ((JSONObject) ((JSONArray) sheets[state.lastCode].objects).opt(state.width))
                .opt("Animations");

        int count =
            CoreUtils.size(seqArr);

        int index = -1;

        // find by name
        for (int i = 0; i < count; i++) {

            String n =
                (String) ((JSONObject) ((JSONArray) seqArr).opt(i)).opt("Name");

            if (Objects.compare(name, n, new StringComparator(22)) == 0) {
                index = i;
                break;
            }
        }

        // set (or reset)
        setAnimation(state, (index >= 0) ? index : 0);
    }
    public final void updateSprite(FrameState state, int dtMs)
    {
        if (!isActive(state)) return;

        // clamp dt
        int dt = (dtMs <= 10000) ? dtMs : 10000;

        // runtime pointers
        Object anim = state.owner;
        int[] alpha = state.slots;
        int[] sx = state.counts;
        int[] rot = state.levels;
        int[] ox = state.weights;
        int[] oy = state.indices;

        // timeline control events
        if (anim != null) {
            int t = state.capacity - state.bitPosition;
            fireControlEvents(state, t, dt);
        }

        // advance time
        state.bitPosition -= dt;

        // particle update
        for (int i = state.pending - 1; i >= 0; i--) {

            int id = state.table[i];

            if (id != 0) {

                ParticleSystem ps =
                    RENRIRIO_Android_Main.game.animationPool;

                ParticleEffect pe =
                    ps.getParticleById(id);

                if (pe != null) {
                    ps.recycleParticle(pe, dt);
                }
            }
        }

        AtlasEntry e = sheets[state.lastCode];

        // frame step
        if (state.bitPosition <= 0) {

            boolean root = true;

            int count = 0;

            Object animInfo = null;
            Object timeline = null;
            Object frameList = null;

            while (state.bitPosition <= 0) {

                if (root) {

                    animInfo = ((JSONArray) ((JSONObject) ((JSONArray) e.objects).opt(state.width))
                        .opt("Animations"))
                        .opt(state.height);

                    timeline = state.owner;

                    if (timeline != null) {
                        count = 1;
                        frameList = null;
                    } else {
                        frameList = state.cookie;
                        count = CoreUtils.size(frameList);
                        timeline = null;
                    }

                    root = false;
                }

                // finish timeline events
                if (state.owner != null) {
                    fireControlEvents(
                        state,
                        0,
                        -state.bitPosition
                    );
                }

                // next index
                short idx = (short) (state.depth + 1);
                state.depth = idx;

                int dur = state.bitPosition;

                // loop end
                if (idx >= count) {

                    // xorshift step
                    long seed = this.rngState;
                    long mixA = seed ^ seed >> 12;
                    long mixB = mixA ^ mixA << 25;

                    int r =
                        ((int) ((this.rngState = mixB ^ mixB >> 27) * 2685821657736338717L)
                            & 0x7FFFFFFF) % 1000;

                    Object act =
                        ((JSONObject) animInfo).opt("CompletionAction");

                    int n =
                        (act != null) ? CoreUtils.size(act) : 0;

                    // random action pick
                    boolean picked = false;

                    for (int k = 0; k < n; k++) {

                        JSONArray actions = (JSONArray) act;

                        int chance =
                            ((Number) ((JSONObject) actions.opt(k)).opt("ChanceIn1000")).intValue();

                        if ((r -= chance) < 0) {

                            setAnimationByName(
                                state,
                                (String) ((JSONObject) actions.opt(k)).opt("Name")
                            );

                            picked = true;
                            break;
                        }
                    }

                    // no action chosen: restart the same animation
                    if (!picked) {
                        setAnimation(state, state.height);
                    }

                    state.bitPosition = dur;

                    GameState gs = RENRIRIO_Android_Main.game;

                    String curName =
                        (String) ((JSONObject) ((JSONArray) ((JSONObject) ((JSONArray) e.objects)
                            .opt(state.width))
                            .opt("Animations"))
                            .opt(state.height))
                            .opt("Name");

                    YouWinPopup yw =
                        gs.youWinPopup;

                    if (yw != null && yw.activeIndex >= 0 &&
                        state == yw.animObjects[yw.activeIndex]) {

                        if (RENRIRIO_Android_Main.game.tableScreen.stage == -1) {
                            RENRIRIO_Android_Main.game.tableScreen.stage = 0;
                        }

                    } else if (state ==
                        gs.ftueScreen.flip3Anim) {

                        if (curName.charAt(0) == 'f') {
                            gs.ftueScreen.flip3Timer = 0;
                        }

                    } else if (state ==
                        gs.ftueScreen.flip1Anim &&
                        curName.charAt(0) == 'f') {

                        gs.ftueScreen.flip1Timer = 0;
                    }

                    // wrap the overshoot into one loop length
                    if (state.bitPosition <= 0) {

                        int total;

                        if (!RENRIRIO_Android_Main.game.animPlayer.isActive(state)) {
                            total = 1000;
                        } else if (state.owner != null) {
                            total = state.capacity;
                        } else {

                            int m = CoreUtils.size(state.cookie);

                            total = 0;

                            for (int k = 0; k < m; k++) {

                                total +=
                                    ((Number) ((JSONObject) ((JSONArray) state.cookie).opt(k))
                                        .opt("Duration")).intValue();
                            }
                        }

                        while (state.bitPosition < -total) {
                            state.bitPosition += total;
                        }
                    }

                    root = true;

                } else if (timeline != null) {
                    state.bitPosition =
                        ((Number) ((JSONObject) timeline).opt("Duration")).intValue() + dur;
                } else {
                    state.bitPosition =
                        ((Number) ((JSONObject) ((JSONArray) frameList).opt(idx)).opt("Duration")).intValue() + dur;
                }

                // frame events
                if (frameList != null && state.depth >= 0) {

                    Object events =
                        ((JSONObject) ((JSONArray) frameList).opt(state.depth)).opt("PE");

                    if (events != null) {

                        for (int i = 0; i < CoreUtils.size(events); i++) {

                            JSONArray evt =
                                (JSONArray) ((JSONArray) events).opt(i);

                            int slot =
                                ((Number) evt.opt(0)).intValue();

                            int type =
                                ((Number) evt.opt(1)).intValue();

                            switch (type) {

                                case 0: {
                                    ParticleEffect pe =
                                        RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                                    if (pe != null) {
                                        pe.setFlag(1, true);
                                    }

                                    break;
                                }

                                case 1: {
                                    ParticleEffect pe =
                                        RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                                    if (pe != null) {
                                        pe.setFlag(1, false);
                                    }

                                    break;
                                }

                                case 2: {
                                    ParticleEffect pe =
                                        RENRIRIO_Android_Main.game.animationPool.getParticleById(state.table[slot]);

                                    if (pe != null) {
                                        pe.advanceSegment();
                                    }

                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // scripted modifiers
        if ((state.length & 1) != 0) {

            Object code =
                ((JSONObject) ((JSONArray) e.objects).opt(state.width)).opt("Formula");

            int c = CoreUtils.size(code);

            for (int i = 0; i < c; i++) {

                Object op =
                    ((JSONArray) code).opt(i);

                JSONArray opArr = (JSONArray) op;

                int operation =
                    ((Number) opArr.opt(0)).intValue();

                int target =
                    ((Number) opArr.opt(1)).intValue();

                int idx =
                    ((Number) opArr.opt(2)).intValue();

                int wf =
                    ((Number) opArr.opt(3)).intValue();

                int amp =
                    ((Number) opArr.opt(4)).intValue();

                int phase;

                int input;
                int value;

                // wave gen
                switch (wf) {

                    case 0:
                        value = amp;
                        break;

                    case 1: {
                        int tt = (CoreUtils.size(op) > 6) ? ((Number) ((JSONArray) op).opt(6)).intValue() : 0;
                        phase = ((int) SystemClock.uptimeMillis() + tt) * 16384
                            / ((Number) ((JSONArray) op).opt(5)).intValue();
                        value = GameState.sin(phase) * amp >> 14;
                        break;
                    }

                    case 2: {
                        int tt = (CoreUtils.size(op) > 6) ? ((Number) ((JSONArray) op).opt(6)).intValue() : 0;
                        phase = ((int) SystemClock.uptimeMillis() + tt) * 16384
                            / ((Number) ((JSONArray) op).opt(5)).intValue() + 4096;
                        value = GameState.sin(phase) * amp >> 14;
                        break;
                    }

                    case 3: {
                        int tt = (CoreUtils.size(op) > 5) ? ((Number) ((JSONArray) op).opt(5)).intValue() : 0;
                        value = ((int) SystemClock.uptimeMillis() + tt) * 16384
                            / ((Number) ((JSONArray) op).opt(4)).intValue();
                        break;
                    }

                    default:
                        value = 0;
                        break;
                }

                // source pick
                switch (target) {

                    case 0:
                        input = alpha[idx];
                        break;

                    case 1:
                        input = sx[idx];
                        break;

                    case 2:
                        input = rot[idx];
                        break;

                    case 3:
                        input = ox[idx];
                        break;

                    case 4:
                        input = oy[idx];
                        break;

                    default:
                        input = 0;
                        break;
                }

                // apply
                switch (operation) {

                    case 0:
                        break;                     // set

                    case 1:
                        value = input + value;     // add
                        break;

                    case 2:
                        value = input - value;     // subtract
                        break;

                    default:
                        value = input;             // keep
                        break;
                }

                // write back
                switch (target) {

                    case 0:
                        alpha[idx] = value;
                        break;

                    case 1:
                        sx[idx] = value;
                        break;

                    case 2:
                        rot[idx] = value;
                        break;

                    case 3:
                        ox[idx] = value;
                        break;

                    case 4:
                        oy[idx] = value;
                        break;
                }
            }
        }
    }
}
