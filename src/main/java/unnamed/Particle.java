package unnamed;

/**
 * One live particle of a ParticleEffect, linked by next (the effect's list, or the system's spare
 * list). Position and velocity are 14-bit fixed point; stage indexes the definition's particle
 * waypoints and stageTicks counts the ticks spent in it.
 */
public final class Particle {
    public Particle next;

    public int x;
    public int y;
    public int z;
    public int vx;
    public int vy;
    public int vz;

    /** Rotation, 0x4000 a full turn. */
    public int angle;
    /** Size before the waypoint scale, 14-bit fixed point. */
    public int size;

    /** Flipbook tile shown and ticks left before the next one. */
    public int tile;
    public int frameTimer;

    public int stage;
    public int stageTicks;

    /** 1: flipbook runs backwards, 2: spins the other way. */
    public int flags;
}
