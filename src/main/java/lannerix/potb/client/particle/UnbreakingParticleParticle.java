/*
 * Unbreaking glint on the shared blade base, adding neither drift nor rise and living 14 ticks.
 */
package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

// Glint for Unbreaking: holds still on the blade.
public class UnbreakingParticleParticle extends BladeParticle {
    protected UnbreakingParticleParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // With zero drift and zero rise the particle keeps exactly the motion it was spawned with,
        // so a spawn at (0, 0, 0) stays where it was placed.
        super(level, x, y, z, xd, yd, zd, 0.0, 0.0, 14, sprites);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // The type argument is unused.
        return (type, level, x, y, z, xd, yd, zd) -> new UnbreakingParticleParticle(level, x, y, z, xd, yd, zd, sprites);
    }
}
