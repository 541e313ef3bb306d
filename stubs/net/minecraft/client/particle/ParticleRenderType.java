// Minecraft 1.21.1 stand-in: how a particle is drawn (nothing is drawn here).
package net.minecraft.client.particle;

public enum ParticleRenderType {
    PARTICLE_SHEET_TRANSLUCENT
}
