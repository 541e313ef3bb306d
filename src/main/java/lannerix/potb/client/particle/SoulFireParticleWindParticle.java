/*
 * Soul flame for the innate state, on the shared blade base: 0.05 drift, 0.02 added to the upward
 * speed and a life of 16 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Soul flame in the innate state: rises and is blown aside.
public class SoulFireParticleWindParticle extends BladeParticle {
    protected SoulFireParticleWindParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The drift is added to x and z alike, so a still spawn starts as (0.05, 0.02, 0.05).
        super(level, x, y, z, xd, yd, zd, 0.05, 0.02, 16, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused here.
        return (type, level, x, y, z, xd, yd, zd) -> new SoulFireParticleWindParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
