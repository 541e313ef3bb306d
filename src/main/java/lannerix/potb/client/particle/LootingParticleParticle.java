/*
 * Looting sparkle on the shared blade base, with no drift, 0.01 added to the upward speed and the
 * longest life of the fire-free particles at 20 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Sparkle for Looting: floats slowly upwards.
public class LootingParticleParticle extends BladeParticle {
    protected LootingParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // A still spawn starts as (0, 0.01, 0), a third of the flame's rise.
        super(level, x, y, z, xd, yd, zd, 0.0, 0.01, 20, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused, because this provider builds only this class.
        return (type, level, x, y, z, xd, yd, zd) -> new LootingParticleParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
