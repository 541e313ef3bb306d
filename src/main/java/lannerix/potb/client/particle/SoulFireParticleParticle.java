/*
 * Soul flame on the shared blade base, with no drift, 0.02 added to the upward speed and a life of
 * 22 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Soul flame: rises slower and lingers longer than the flame.
public class SoulFireParticleParticle extends BladeParticle {
    protected SoulFireParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // A still spawn starts as (0, 0.02, 0), compared with 0.03 for the ordinary flame.
        super(level, x, y, z, xd, yd, zd, 0.0, 0.02, 22, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused, because this provider builds only this class.
        return (type, level, x, y, z, xd, yd, zd) -> new SoulFireParticleParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
