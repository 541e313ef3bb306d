// Minecraft 1.21.1 stand-in: a client particle with its motion and life (nothing moves or is drawn here).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double xd, yd, zd;
    protected int lifetime;
    protected boolean hasPhysics = true;

    protected Particle(ClientLevel level, double x, double y, double z) {
    }

    public abstract ParticleRenderType getRenderType();
}
