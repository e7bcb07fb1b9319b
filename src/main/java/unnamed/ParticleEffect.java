/*
 * Runs a fixed-point particle emitter driven by a shared definition (def). update turns elapsed
 * milliseconds into 60-per-second frames, and in each frame it moves, animates and ages every
 * particle, then spawns new particles from the current emission segment and advances that segment
 * until the emitter finishes. Positions, velocities, colour ramps and the 3x4 matrix use 14-bit
 * fixed point, so 0x4000 stands for 1.0. An effect with child emitters passes update, render and
 * advanceSegment only to them and skips its own particles, while setPosition, setFlag and rotate
 * reach the children as well as itself. Particles and effects come from and return to the game's
 * shared animationPool through their intrusive next and nextNode links.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class ParticleEffect {
    /**
     * Definition read on every frame: emission segments (horizontalRanges), particle stages
     * (layoutMetrics), forces (historyRefs), tile layout, texture and behaviour flags.
     */
    public ConstraintWidgetState def;
    /** 3x4 transform, row major; the translation is in elements 3, 7 and 11. */
    public int[] matrix;

    /** Current segment. */
    public int segmentIndex;

    /** Ticks spent in the current segment. */
    public int segmentTicks;

    /** Ticks left in the current emission burst. */
    public int delayTicks;

    /** Passed on to the effects that particles spawn. */
    public int layer;

    /** Running sub-particle accumulator, scaled by 14 bits. */
    public int fraction;

    /** First particle in linked list. */
    public Particle particles;

    /** First child emitter in linked list. */
    public ParticleEffect children;

    /** Effects spawned by particles as they change stage. */
    public ParticleEffect pendingChildren;

    /**
     * Tint channels, each 0..255, unpacked by setTint and read by render and by child spawning
     * only while tinted is set.
     */
    public int tintRed;
    public int tintGreen;
    public int tintBlue;

    public boolean held;            // segment does not advance while set
    public boolean finished;        // finished all stages
    public boolean tinted;        // has color tint

    public int reserved;
    public int flags;        // spawning pauses while any flag is set

    public ParticleEffect nextNode;    // intrusive linked list (spare pool / queues)
    public long seed;    // xorshift64* random state

    /** Milliseconds not yet turned into whole frames. */
    public int elapsedMillis;

    /** Return node to spare pool and release all children. */
    public final void recycle() {
        while (particles != null) {
            Particle p = particles;
            particles = particles.next;
            p.next = (Particle) RENRIRIO_Android_Main.game.animationPool.spare;
            RENRIRIO_Android_Main.game.animationPool.spare = p;
        }
        while (children != null) {
            ParticleEffect kid = children;
            children = children.nextNode;
            kid.recycle();
        }
        while (pendingChildren != null) {
            ParticleEffect kid = pendingChildren;
            pendingChildren = pendingChildren.nextNode;
            kid.recycle();
        }
        nextNode = (ParticleEffect) RENRIRIO_Android_Main.game.animationPool.freePool;
        RENRIRIO_Android_Main.game.animationPool.freePool = this;
    }

    /** Restart the emission delay of the current segment. */
    public final void advanceSegment() {
        if (children != null) {
            // If we have children, defer our spawning state to them.
            ParticleEffect kid = children;
            while (kid != null) {
                kid.advanceSegment();
                kid = kid.nextNode;
            }
        } else {
            RangeSet seg = def.horizontalRanges[segmentIndex];
            delayTicks = seg.limitB + 1;
            fraction = 0x3FFF;
            if (seg.limitC > 1) {
                long xr = seed;
                // xorshift64* step: three shift-xors advance seed, and the low 32 bits of the
                // product are the output. Masking with 0x7FFFFFFF keeps the modulo result
                // non-negative.
                xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                int rnd = (int)(xr * 2685821657736338717L);
                delayTicks += (rnd & 0x7FFFFFFF) % seg.limitC;
            }
        }
    }

    /** Update particle system. @return True if this system has finished and can be removed. */
    public final boolean update(int delta) {
        // break desynced skips to return false (keep the effect). Falling out of the block reaches
        // return true.
        desynced:
        {
            int[] m = matrix;

            if (this.children != null) {
                // If this has any children, update them first, skipping the rest.
                ParticleEffect prevChild = null, kid = this.children;
                while (kid != null) {
                    // The next link is read before the update because a dead child's nextNode is
                    // rewritten to the free-pool link.
                    ParticleEffect nextChild = kid.nextNode;
                    if (kid.update(delta)) {
                        // Remove dead child emitter.
                        if (this.children == kid) this.children = nextChild;
                        else prevChild.nextNode = nextChild;
                        kid.nextNode = (ParticleEffect) RENRIRIO_Android_Main.game.animationPool.freePool;
                        RENRIRIO_Android_Main.game.animationPool.freePool = kid;
                    } else prevChild = kid;
                    kid = nextChild;
                }
                // Some child is still alive, so the effect is kept. An effect whose children are
                // all gone is reported dead without running its own particles.
                if (this.children != null) break desynced;
            } else {
                // Update effects spawned by particles.
                if (pendingChildren != null) {
                    ParticleEffect prevChild = null, kid = pendingChildren;
                    while (kid != null) {
                        ParticleEffect nextChild = kid.nextNode;
                        if (kid.update(delta)) {
                            // Child emitter is dead, remove it.
                            if (pendingChildren == kid) pendingChildren = nextChild;
                            else prevChild.nextNode = nextChild;
                            kid.nextNode = (ParticleEffect) RENRIRIO_Android_Main.game.animationPool.freePool;
                            RENRIRIO_Android_Main.game.animationPool.freePool = kid;
                        } else prevChild = kid;
                        kid = nextChild;
                    }
                }

                // Tick the emitter forward.
                int our = this.elapsedMillis + delta;
                // Elapsed time is converted to 60 fps frames. For example, 10 ms carried over plus
                // a delta of 40 gives 50 * 60 / 1000 = 3 frames, and the leftover time stays in
                // elapsedMillis for the next call.
                int frames = our * 60 / 1000;
                this.elapsedMillis = MathUtil2.remainder(frames, 1000, 60, our);
                // Each frame runs the whole move, spawn and segment step once, so a long delta
                // simply repeats it.
                for (int frame = 0; frame < frames; ++frame) {
                    Particle prevParticle = null, particle = particles;
                    particleLoop:
                    while (particle != null) {
                        // Captured first because retiring this particle rewrites particle.next to
                        // the spare-list link.
                        Particle nextParticle = particle.next;

                        // Move particle.
                        particle.x += particle.vx;
                        particle.y += particle.vy;
                        particle.z += particle.vz;

                        // Advance animation.
                        if (def.wrapHeight > 0) {
                            // frameTimer counts down, and the tile changes when it drops below
                            // zero. After a reset to verticalGap - 1, each tile shows for
                            // verticalGap frames. The first tile lasts verticalGap + 1 frames
                            // because spawning sets the timer to verticalGap.
                            if (--particle.frameTimer < 0) {
                                particle.frameTimer = def.verticalGap - 1;
                                if ((particle.flags & 1) != 0) {
                                    // Reverse tile.
                                    --particle.tile;
                                    if (particle.tile < 0)
                                        particle.tile = def.wrapHeight-1;
                                } else {
                                    // Forward tile.
                                    ++particle.tile;
                                    if (particle.tile >= def.wrapHeight)
                                        particle.tile = 0;
                                }
                            }
                        }

                        // Spin.
                        if ((particle.flags & 2) != 0) {
                            // Spin speed ramps linearly within the stage: (gapEnd * stageTicks +
                            // max) / 32 per frame. Flag 2, set at spawn, turns the same amount the
                            // other way. Angles wrap at 0x4000 when rendered.
                            particle.angle -= (def.layoutMetrics[particle.stage].gapEnd * particle.stageTicks + def.layoutMetrics[particle.stage].max) / 32;
                        } else {
                            particle.angle += (def.layoutMetrics[particle.stage].gapEnd * particle.stageTicks + def.layoutMetrics[particle.stage].max) / 32;
                        }

                        // Apply forces.
                        for (int force = 0; force < def.historyCount; ++force) {
                            MoveHistory action = def.historyRefs[force];
                            // Force strength is size scaled by the matching historyFlags entry in
                            // 14 bits. Heads other than 0 and 1 have no effect here.
                            int amount = (int)((long) action.size * (long) def.historyFlags[force] >> 14);
                            switch (action.head) {
                                case 0: // push along y
                                    particle.vy += amount;
                                    break;
                                case 1: // drag
                                    // Drag multiplies each velocity component by (1 - amount). For
                                    // example, amount 0x400 takes vx 0x4000 to 0x4000 * 0x3C00 >>
                                    // 14 = 0x3C00.
                                    particle.vx = (int)((long) particle.vx * (16384 - amount) >> 14);
                                    particle.vy = (int)((long) particle.vy * (16384 - amount) >> 14);
                                    particle.vz = (int)((long) particle.vz * (16384 - amount) >> 14);
                                    break;
                            }
                        }

                        // Advance particle state.
                        if (particle.stageTicks++ >= def.layoutMetrics[particle.stage].min) {
                            particle.stageTicks = 0;
                            do {
                                // Passing the last stage (minHeight) retires the particle to the
                                // spare list. prevParticle is left unchanged because this node is
                                // no longer in the list.
                                if (++particle.stage >= def.minHeight) {
                                    // Return dead particle.
                                    if (particles == particle) particles = nextParticle;
                                    else prevParticle.next = nextParticle;
                                    particle.next = (Particle) RENRIRIO_Android_Main.game.animationPool.spare;
                                    RENRIRIO_Android_Main.game.animationPool.spare = particle;
                                    particle = nextParticle;
                                    continue particleLoop;
                                }
                                // Entering a stage whose entry names a widget spawns a new emitter
                                // at the particle's position. createParticle may return null, and
                                // then nothing is spawned.
                                ConstraintWidgetState child = def.layoutMetrics[particle.stage].widget;
                                if (child != null) {
                                    ParticleEffect emitter = RENRIRIO_Android_Main.game.animationPool.createParticle(child, this.layer);
                                    if (emitter != null) {
                                        // The child inherits the parent's orientation, and its
                                        // translation is replaced by the particle's 14-bit
                                        // position.
                                        for (int k = 0; k < 12; k++)
                                            emitter.matrix[k] = m[k];
                                        emitter.matrix[3] = particle.x;
                                        emitter.matrix[7] = particle.y;
                                        emitter.matrix[11] = particle.z;
                                        // With def flag 0x400, the child's setMatrix installs a
                                        // fixed basis in place of the copied orientation.
                                        if ((emitter.def.flags & 0x400) != 0)
                                            emitter.rotate(0, 0, -16384);
                                        if (tinted && (emitter.def.flags & 32) != 0)
                                            emitter.setTint((tintRed << 16) + (tintGreen << 8) + tintBlue);
                                        // Pushed onto pendingChildren, so it is first updated on
                                        // the next update call and rendered before this effect's
                                        // particles.
                                        emitter.nextNode = pendingChildren;
                                        pendingChildren = emitter;
                                    }
                                }
                            } while (def.layoutMetrics[particle.stage].min == 0);
                        }

                        // Move on to the next particle.
                        prevParticle = particle;
                        particle = nextParticle;
                    }

                    // Spawn particles.
                    if (!finished) {
                        // Any bit set through setFlag pauses both spawning and segment advance,
                        // while particle motion carries on.
                        if (!(flags != 0)) {
                            // The burst ran out: restart it, either always or by chance.
                            if (--delayTicks <= 0) {
                                RangeSet seg = def.horizontalRanges[segmentIndex];
                                // limitA is a chance out of 0x4000, so 16384 or more means the
                                // burst always restarts, with length limitB + limitC.
                                if (seg.limitA >= 16384) {
                                    delayTicks = seg.limitB + seg.limitC;
                                } else {
                                    long xr = seed;
                                    xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                    int rnd = (int)(xr * 2685821657736338717L);
                                    // Below certainty, a roll in [0, 0x4000) under limitA restarts
                                    // through advanceSegment. For example, limitA 0x1000 gives a 1
                                    // in 4 chance per frame. A failed roll leaves delayTicks at or
                                    // below zero, so no particles spawn and the roll repeats next
                                    // frame.
                                    boolean roll = (rnd & 0x7FFFFFFF) % 0x4000 < seg.limitA;
                                    if (roll)
                                        advanceSegment();
                                }
                            }
                            if (delayTicks > 0) {
                                ConstraintWidgetState def = this.def;
                                RangeSet segment = def.horizontalRanges[segmentIndex];
                                // upperBound is particles per frame in 14-bit fixed point.
                                int rate = segment.upperBound;
                                if (def.minWidth > 1) {
                                    // Lerp particle spawn rate over duration.
                                    RangeSet segmentB = def.horizontalRanges[segmentIndex+1];
                                    if (rate != segmentB.upperBound) {
                                        // Linear ramp toward the next segment's rate across this
                                        // segment's lowerBound ticks. For example, rates 0x4000
                                        // and 0x8000 with lowerBound 10 and segmentTicks 5 give
                                        // 0x6000, or 1.5 per frame.
                                        rate += (segmentB.upperBound - rate) * segmentTicks / segment.lowerBound;
                                    }
                                }
                                // Accumulator: whole particles are spawned and the 14-bit
                                // remainder carries over. For example, 0x6000 plus fraction 0x2000
                                // gives 0x8000, so 2 particles and fraction 0.
                                rate += fraction;
                                fraction = rate & 0x3FFF;
                                int newParticles = rate >> 14;
                                int defFlags = def.flags;
                                for (int create = 0; create < newParticles; ++create) {
                                    // An empty spare list is refilled with 32 fresh particles, so
                                    // the pop below always finds a node.
                                    if (RENRIRIO_Android_Main.game.animationPool.spare == null)
                                        for (int count = 32; count > 0; --count) {
                                            Particle entry = new Particle();
                                            entry.next = (Particle) RENRIRIO_Android_Main.game.animationPool.spare;
                                            RENRIRIO_Android_Main.game.animationPool.spare = entry;
                                        }

                                    // The node is moved from the head of the spare list to the
                                    // head of particles. It is therefore first moved on the next
                                    // frame.
                                    Particle n = (Particle) RENRIRIO_Android_Main.game.animationPool.spare;
                                    RENRIRIO_Android_Main.game.animationPool.spare = n.next;
                                    n.next = particles;
                                    particles = n;

                                    // Init particle state.
                                    n.flags = 0;
                                    n.stage = 0;
                                    n.stageTicks = 0;
                                    n.tile = 0;
                                    n.frameTimer = def.verticalGap;
                                    if (def.wrapHeight > 0) {
                                        // Randomize tile index, animation cycle position, and starting direction.
                                        if (((defFlags & 0x80) != 0)) {
                                            long xr = seed;
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            int dice = (int) (xr * 2685821657736338717L);
                                            if ((dice & 0x10000) != 0) {
                                                n.tile = def.wrapHeight-1;
                                                n.flags |= 1;
                                            }
                                        }
                                        // This overrides any reversed start tile chosen above,
                                        // though reverse flag 1 stays set. def.verticalGap must be
                                        // nonzero when flag 0x40 is set.
                                        if (((defFlags & 0x40) != 0)) {
                                            long xr = seed;
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            // Two draws from successive seed states: the first
                                            // picks a start tile in [0, wrapHeight), the second a
                                            // frame-timer phase in [0, verticalGap).
                                            n.tile = (int) (xr * 2685821657736338717L);
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            n.tile = (n.tile & 0x7FFFFFFF) % def.wrapHeight;
                                            n.frameTimer = (int) (xr * 2685821657736338717L);
                                            n.frameTimer = (n.frameTimer & 0x7FFFFFFF) % def.verticalGap;
                                        }
                                    }

                                    // Init size.
                                    if (def.wrapWidth != 0) {
                                        long xr = seed;
                                        xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                        n.size = (int) (xr * 2685821657736338717L);
                                        n.size = (n.size & 0x7FFFFFFF) % def.wrapWidth;
                                    } else n.size = 0;
                                    n.size += def.endPadding;

                                    // Init rotation angle.
                                    if ((defFlags & 8) != 0) {
                                        n.angle = 0;
                                    } else {
                                        long xr = seed;
                                        xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                        n.angle = (int) (xr * 2685821657736338717L);
                                        n.angle = (n.angle & 0x7FFFFFFF) % 0x4000;
                                    }

                                    // Calculate launch direction and start offset.
                                    int dirX, dirY, dirZ, offX, offY, offZ;
                                    // A nonzero def.right launches along the local x axis with no
                                    // start offset.
                                    if (def.right != 0) {
                                        dirX = 0x4000; dirY = 0; dirZ = 0;
                                        offX = 0; offY = 0; offZ = 0;
                                    } else {
                                        int angle;
                                        // Cone angle is centerY plus a random value in [0,
                                        // startMargin).
                                        if (def.startMargin != 0) {
                                            long xr = seed;
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            angle = (int) (xr * 2685821657736338717L);
                                            angle = (angle & 0x7FFFFFFF) % def.startMargin;
                                        } else angle = 0;
                                        angle += def.centerY;
                                        // The x component is the sine of the angle shifted by
                                        // 0x1000. The remaining sin(angle) is split between y and
                                        // z by a random spin around x, so directions fill a cone
                                        // around the local x axis. Angle 0 gives exactly (0x4000,
                                        // 0, 0).
                                        if (angle != 0) {
                                            int sin = GameState.sin(angle);
                                            dirX = GameState.sin(angle + 0x1000);
                                            long xr = seed;
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            int spin = (int) (xr * 2685821657736338717L);
                                            spin = (spin & 0x7FFFFFFF) % 0x4000;
                                            dirZ = (int)((long) GameState.sin(spin) * (long) sin >> 14);
                                            dirY = (int)((long) sin * (long) GameState.sin(spin + 0x1000) >> 14);
                                        } else {
                                            dirZ = 0;
                                            dirY = 0;
                                            dirX = 0x4000;
                                        }

                                        int radius;
                                        // The start offset lies along the launch direction, at
                                        // distance bottom plus a random value in [0, centerX).
                                        if (def.centerX != 0) {
                                            long xr = seed;
                                            xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                            radius = (int) (xr * 2685821657736338717L);
                                            radius = (radius & 0x7FFFFFFF) % def.centerX;
                                        } else radius = 0;
                                        radius += def.bottom;
                                        offZ = (int)((long) dirZ * (long) radius >> 14);
                                        offX = (int)((long) dirX * (long) radius >> 14);
                                        offY = (int)((long) dirY * (long) radius >> 14);
                                    }

                                    // Apply emitter rotation.
                                    n.x = (int)((long) offX * m[0] >> 14) + (int)((long) offY * m[1] >> 14) + (int)((long) offZ * m[2] >> 14) + m[3];
                                    n.y = (int)((long) offX * m[4] >> 14) + (int)((long) offY * m[5] >> 14) + (int)((long) offZ * m[6] >> 14) + m[7];
                                    n.z = (int)((long) offX * m[8] >> 14) + (int)((long) offY * m[9] >> 14) + (int)((long) offZ * m[10] >> 14) + m[11];

                                    // Calculate speed.
                                    int speed = 0;
                                    // Speed is endMargin plus a random value in [0, startPadding),
                                    // in 14-bit position units per frame once it scales a unit
                                    // direction.
                                    if (def.startPadding != 0) {
                                        long xr = seed;
                                        xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                        speed = (int) (xr * 2685821657736338717L);
                                        speed = (speed & 0x7FFFFFFF) % def.startPadding;
                                    }
                                    speed += def.endMargin;

                                    // Calculate trajectory.
                                    switch (def.left) {
                                        case 0: // Along the launch direction.
                                            n.vx = (int)((long) dirX * m[0] >> 14) + (int)((long) dirY * m[1] >> 14) + (int)((long) dirZ * m[2] >> 14);
                                            n.vy = (int)((long) dirX * m[4] >> 14) + (int)((long) dirY * m[5] >> 14) + (int)((long) dirZ * m[6] >> 14);
                                            n.vz = (int)((long) dirX * m[8] >> 14) + (int)((long) dirY * m[9] >> 14) + (int)((long) dirZ * m[10] >> 14);
                                            break;
                                        case 1: // Along the emitter's first axis.
                                            n.vx = m[0]; n.vy = m[4]; n.vz = m[8];
                                            break;
                                    }

                                    // Apply speed.
                                    n.vx = (int)((long) n.vx * (long) speed >> 14); n.vy = (int)((long) n.vy * (long) speed >> 14); n.vz = (int)((long) n.vz * (long) speed >> 14);

                                    // Reverse the velocity.
                                    if ((defFlags & 0x10) != 0) {
                                        n.vx = -n.vx; n.vy = -n.vy; n.vz = -n.vz;
                                    }

                                    // Randomly spin the other way.
                                    if ((defFlags & 0x200) != 0) {
                                        long xr = seed;
                                        xr ^= xr >> 12; xr ^= xr << 25; xr ^= xr >> 27; seed = xr;
                                        int dice = (int)(xr * 2685821657736338717L);
                                        if ((dice & 0x10000) != 0)
                                            n.flags |= 2;
                                    }
                                }
                            }
                        }

                        // Advance stage.
                        if (!(flags != 0) && !held && ++segmentTicks >= (def.horizontalRanges[segmentIndex].lowerBound)) {
                            segmentTicks = 0;
                            do {
                                // Segments of length 0 are skipped. The last entry, minWidth - 1,
                                // is never the active segment while spawning and serves only as
                                // the target of the rate ramp. With minWidth 1, the emitter
                                // finishes after its first segment.
                                if (++segmentIndex >= def.minWidth-1) {
                                    // Emitter has finished.
                                    finished = true;
                                    break;
                                }
                            } while ((def.horizontalRanges[segmentIndex].lowerBound) == 0);
                        }
                    }
                }

                // An effect is dead only after it has finished and both its particles and its
                // spawned effects have run out.
                if (!(finished && this.particles == null && this.pendingChildren == null))
                    break desynced;
            }

            return true;
        }
        return false;
    }

    /**
     * ox and oy are whole-unit screen offsets. They are shifted into 14-bit space and added to
     * each particle position. With children, only the children are drawn.
     */
    public final void render(int ox, int oy) {
        if (this.children != null) {
            // No matter what our particle system consists of, always render our kids only.
            ParticleEffect kid = this.children;
            while (kid != null) {
                kid.render(ox, oy);
                kid = kid.nextNode;
            }
        } else {
            // If we have any pending children, render them first.
            {
                ParticleEffect kid = pendingChildren;
                while (kid != null) {
                    kid.render(ox, oy);
                    kid = kid.nextNode;
                }
            }

            Particle particle = particles;
            if (particle != null) {
                int r, g, b, a, scale;
                int sx, sy;
                // The renderer's alpha acts as a master opacity for every particle and is restored
                // after the loop.
                int savedAlpha = RENRIRIO_Android_Main.game.renderer.alpha;
                // Def flag 0x100 turns on the renderer's premultiplied mode for this effect's
                // particles only and turns it off after the loop.
                if ((def.flags & 0x100) != 0) {
                    RENRIRIO_Android_Main.game.renderer.premultiplied = true;
                }
                // fpsCap is clamped to at most 0x10 whenever this effect has particles to draw.
                if (RENRIRIO_Android_Main.game.fpsCap > 0x10) RENRIRIO_Android_Main.game.fpsCap = 0x10;
                while (particle != null) {
                    LayoutMetrics h = def.layoutMetrics[particle.stage];
                    // When tinted, only the red ramp (width plus marginStart per tick) is used, as
                    // a brightness that scales the three tint channels.
                    if (tinted) {
                        if (h.hasUmbrella) r = h.width;
                        else {
                            r = h.width + (h.marginStart * particle.stageTicks >> 14);
                            // Quick test: clamping runs only when some bit outside 0..255 is set,
                            // which covers both negative values and values above 255.
                            if ((r & 0xFFFFFF00) != 0) {
                                if (r < 0) r = 0;
                                if (r > 255) r = 255;
                            }
                        }
                        // Example: brightness 128 with tint (255, 128, 0) gives r 128, g 64 and b
                        // 0.
                        g = r * tintGreen / 255; b = r * tintBlue / 255; r = r * tintRed / 255;
                    } else {
                        if (h.hasUmbrella) {
                            r = h.width; g = h.height; b = h.leftGate;
                        } else {
                            r = h.width + (h.marginStart * particle.stageTicks >> 14);
                            g = h.height + (h.marginEnd * particle.stageTicks >> 14);
                            b = h.leftGate + (h.padStart * particle.stageTicks >> 14);
                            if (((r | g | b) & 0xFFFFFF00) != 0) {
                                if (r < 0) r = 0;
                                if (r > 255) r = 255;
                                if (g < 0) g = 0;
                                if (g > 255) g = 255;
                                if (b < 0) b = 0;
                                if (b > 255) b = 255;
                            }
                        }
                    }
                    // Alpha ramps from topGate by padEnd per tick, is clamped to 0..255, and is
                    // then scaled by the saved master alpha.
                    a = h.topGate + (h.padEnd * particle.stageTicks >> 14);
                    if (a < 0) a = 0;
                    if (a > 255) a = 255;
                    if (savedAlpha != 255) a = a * savedAlpha / 255;

                    // Per-stage scale ramp (gapStart per tick from _super), in 14 bits, multiplied
                    // by the particle's size.
                    scale = (int)((long)(h.gapStart * particle.stageTicks + h._super) * (long)particle.size >> 14);
                    int px = particle.x + (ox << 14), py = particle.y + (oy << 14);

                    // Select animation frame.
                    int tileSize = def.textureIndex;
                    if (def.wrapHeight > 0) {
                        // def.textureIndex covers a full row of the atlas; tile index 5 with 4 per row
                        // is row 1, column 1.
                        tileSize /= def.horizontalGap;
                        sy = particle.tile / def.horizontalGap * tileSize;
                        sx = particle.tile % def.horizontalGap * tileSize;
                    } else {
                        sx = 0;
                        sy = 0;
                    }

                    // The per-particle alpha is written to the renderer here. The saved value is
                    // put back after the loop.
                    RENRIRIO_Android_Main.game.renderer.alpha = a;

                    if (def.texture != null) {
                        // The quad spans 0x2000 on either side of the particle position, which is
                        // one 14-bit unit in total. applyTransform receives the scale and the
                        // angle wrapped to one turn. Each applyTransform is paired with popMatrix
                        // before the next particle.
                        RENRIRIO_Android_Main.game.renderer.applyTransform(scale, scale, px, py, particle.angle & 0x3FFF);
                        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(def.texture,
                                px - 0x2000, py - 0x2000,
                                px + 0x2000, py - 0x2000,
                                px - 0x2000, py + 0x2000,
                                px + 0x2000, py + 0x2000,
                                sx, sy, tileSize, tileSize,
                                (r << 16) + (g << 8) + b);
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    } else {
                        // Without a texture, the scale is rounded to whole pixels with a minimum
                        // of 1, and a square is drawn centred on the particle. For example, scale
                        // 0x6000 gives (0x8000 >> 14) = 2 pixels.
                        scale = ((scale + 0x2000) >> 14);
                        if (scale < 1) scale = 1;
                        RENRIRIO_Android_Main.game.fillColor = (r << 16) + (g << 8) + b;
                        RENRIRIO_Android_Main.game.drawRect((px >> 14) - (scale >> 1), (py >> 14) - (scale >> 1), scale, scale);
                    }

                    particle = particle.next;
                }
                if ((def.flags & 0x100) != 0) RENRIRIO_Android_Main.game.renderer.premultiplied = false;
                RENRIRIO_Android_Main.game.renderer.alpha = savedAlpha;
            }
        }
    }

    /**
     * Builds an orthonormal basis whose first axis is (dx, dy, dz) and writes it into this effect
     * and its direct children. A zero length after normalising leaves every matrix unchanged.
     */
    public final void rotate(int dx, int dy, int dz) {
        int n;

        // Rescale very short or very long vectors before squaring.
        if ((n = (dx < 0 ? -dx : dx)) <= (dy < 0 ? -dy : dy)) n = (dy < 0 ? -dy : dy);
        if (n <= (dz < 0 ? -dz : dz)) n = (dz < 0 ? -dz : dz);
        // If the largest component's magnitude lies outside [0x2000, 0x28000], the vector is
        // rescaled so that component becomes ±16384. This keeps the squares inside int range and
        // the direction precise.
        if (n < 0x2000 || n > 0x28000) {
            dx = dx * 16384 / n;
            dy = dy * 16384 / n;
            dz = dz * 16384 / n;
        }
        // len is the length in 14-bit units. A vector with one component of ±0x4000 and the
        // others zero passes through the division unchanged.
        int len = GameState.isqrt((int)((long) dx * (long) dx >> 14)
                + (int)((long) dy * (long) dy >> 14)
                + (int)((long) dz * (long) dz >> 14));
        if (len != 0) {
            dx = (int)(((long) dx << 14) / (long) len);
            dy = (int)(((long) dy << 14) / (long) len);
            dz = (int)(((long) dz << 14) / (long) len);
            n = (dx < 0 ? -dx : dx);
            int vx, vy, vz;
            // The smallest component is zeroed and the other two are swapped with one sign
            // flipped, which gives a vector with zero dot product with d. Because the kept pair
            // includes a largest component, this vector is not zero.
            if (n < (dy < 0 ? -dy : dy) && n < (dz < 0 ? -dz : dz)) {
                vx = 0; vy = dz; vz = -dy;
            } else {
                if ((dy < 0 ? -dy : dy) < (dz < 0 ? -dz : dz)) {
                    vx = -dz; vy = 0; vz = dx;
                } else {
                    vx = dy; vy = -dx; vz = 0;
                }
            }

            // Normalize the perpendicular vector, then take the cross product for the third axis.
            len = GameState.isqrt((int)((long) vx * (long) vx >> 14)
                    + (int)((long) vy * (long) vy >> 14)
                    + (int)((long) vz * (long) vz >> 14));
            vx = (int)(((long) vx << 14) / (long) len);
            vy = (int)(((long) vy << 14) / (long) len);
            vz = (int)(((long) vz << 14) / (long) len);
            // The third axis is the cross product d × v, which completes a right-handed basis.
            n = (int)((long) dy * (long) vz >> 14) - (int)((long) dz * (long) vy >> 14);
            int vx2 = n;
            n = (int)((long) dz * (long) vx >> 14) - (int)((long) dx * (long) vz >> 14);
            int vy2 = n;
            n = (int)((long) dx * (long) vy >> 14) - (int)((long) dy * (long) vx >> 14);
            int vz2 = n;

            // Only direct children are set. Their own children keep their previous orientation.
            setMatrix(dx, dy, dz, vx, vy, vz, vx2, vy2, vz2);
            ParticleEffect child = this.children;
            while (child != null) {
                child.setMatrix(dx, dy, dz, vx, vy, vz, vx2, vy2, vz2);
                child = child.nextNode;
            }
        }
    }

    /**
     * The three vectors become matrix columns, so the first column is the emitter's forward axis.
     * Translation entries 3, 7 and 11 are left untouched.
     */
    public final void setMatrix(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3) {
        // Def flag 0x400 ignores the arguments and installs a fixed basis with columns (0, 0, -1),
        // (1, 0, 0) and (0, -1, 0).
        if ((def.flags & 0x400) != 0) {
            x1 = y1 = 0; z1 = -0x4000;
            x2 = 0x4000; y2 = z2 = 0;
            x3 = 0; y3 = -0x4000; z3 = 0;
        }
        matrix[0] = x1; matrix[4] = y1; matrix[8] = z1;
        matrix[1] = x2; matrix[5] = y2; matrix[9] = z2;
        matrix[2] = x3; matrix[6] = y3; matrix[10] = z3;
    }

    /**
     * Unpacks 0xRRGGBB. For example, 0xFF8000 gives 255, 128 and 0. Children are not tinted by
     * this call.
     */
    public final void setTint(int rgb) {
        tinted = true;
        tintRed = rgb >> 16; tintRed &= 255; tintGreen= rgb >> 8; tintGreen &= 255; tintBlue = rgb; tintBlue &= 255;
    }

    /**
     * Moves this effect and every descendant. Whole units are shifted into 14-bit fixed point, and
     * z (matrix[11]) is kept.
     */
    public final void setPosition(int x, int y) {
        ParticleEffect child = this.children;
        while (child != null) {
            child.setPosition(x, y);
            child = child.nextNode;
        }
        matrix[3] = x << 14;
        matrix[7] = y << 14;
    }

    /**
     * Sets or clears the bits on the whole subtree. Only spawning and segment advance look at
     * flags, so particles already in flight keep moving.
     */
    public final void setFlag(int flag, boolean set) {
        ParticleEffect child = this.children;
        while (child != null) {
            child.setFlag(flag, set);
            child = child.nextNode;
        }
        if (set) flags |= flag;
        else flags &= ~flag;
    }
}
