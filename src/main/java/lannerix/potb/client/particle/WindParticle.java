/*
 * Knockback gust on the shared blade base, with 0.06 drift, no added rise and the shortest life at
 * 10 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Gust for Knockback: drifts sideways, short-lived.
public class WindParticle extends BladeParticle {
    protected WindParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // A still spawn starts as (0.06, 0, 0.06), flat and diagonal.
        super(level, x, y, z, xd, yd, zd, 0.06, 0.0, 10, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused.
        return (type, level, x, y, z, xd, yd, zd) -> new WindParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
