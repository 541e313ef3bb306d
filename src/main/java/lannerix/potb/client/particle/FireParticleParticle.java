/*
 * Flame particle on the shared blade base, with no sideways drift, 0.03 added to the upward speed
 * and a life of 16 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Flame: rises straight up and burns out.
public class FireParticleParticle extends BladeParticle {
    protected FireParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // A spawn motion of (0, 0, 0) therefore starts as (0, 0.03, 0).
        super(level, x, y, z, xd, yd, zd, 0.0, 0.03, 16, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument of the lambda goes unused, because each provider builds only its own
        // class.
        return (type, level, x, y, z, xd, yd, zd) -> new FireParticleParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
