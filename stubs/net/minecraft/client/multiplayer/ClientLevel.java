// Minecraft 1.21.1 stand-in: the client's level; its particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }

    /**
     * Every particle reaches the engine here; Minecraft's renderer can drop distant or limited
     * ones.
     */
    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.getInstance().particleEngine.createParticle(this, particle, x, y, z, xd, yd, zd);
    }
}
