// Stand-in for Minecraft 1.20.1 — not the game's code; written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Records every particle added, in order, in {@link #particles}. */
public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();

    /** add */
    public void m_107344_(Particle particle) {
        particles.add(particle);
    }
}
