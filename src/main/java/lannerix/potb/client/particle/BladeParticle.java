package lannerix.potb.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * Shared base of the blade particles: each adds its own sideways drift and rise to the spawn
 * motion, lives a fixed number of ticks and passes through blocks.
 */
public abstract class BladeParticle extends TextureSheetParticle {
    protected BladeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                            double drift, double rise, int lifetime, SpriteSet sprites) {
        super(level, x, y, z);
        // The same drift goes on x and z, so sideways motion is diagonal. For example,
        // WindParticle gets 0.06 on both.
        this.xd = xd + drift;
        this.yd = yd + rise;
        this.zd = zd + drift;
        this.lifetime = lifetime;
        // No collision, so particles pass through blocks instead of stopping on them.
        this.hasPhysics = false;
        // One sprite is picked from the set at spawn and kept for the whole life.
        this.pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet lets sprite alpha blend.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
}
