/*
 * Flame particle for the innate state, on the shared blade base: 0.05 drift, 0.03 added to the
 * upward speed and a life of 12 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Flame in the innate state: rises and is blown aside.
public class FireParticleWindParticle extends BladeParticle {
    protected FireParticleWindParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The drift is added to both x and z, so a still spawn starts as (0.05, 0.03, 0.05) and
        // moves diagonally as it rises.
        super(level, x, y, z, xd, yd, zd, 0.05, 0.03, 12, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused here.
        return (type, level, x, y, z, xd, yd, zd) -> new FireParticleWindParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
