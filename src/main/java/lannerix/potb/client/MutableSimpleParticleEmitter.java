package lannerix.potb.client;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.LivingEntity;

import lannerix.sl.epicfight.model.weaponry.ParticleEmitter;

/**
 * Emitter whose particle can be swapped, so one instance serves every emission; setParticle
 * returns the emitter itself to be passed straight to the engine.
 */
public class MutableSimpleParticleEmitter implements ParticleEmitter {
    /**
     * Not final. emit always uses whichever particle was set last, so chained setParticle calls
     * keep only the last one.
     */
    private SimpleParticleType particle;

    /**
     * Null is accepted here, as the tests do, provided setParticle runs before the first emit.
     */
    public MutableSimpleParticleEmitter(SimpleParticleType particle) {
        this.particle = particle;
    }

    public MutableSimpleParticleEmitter setParticle(SimpleParticleType particle) {
        this.particle = particle;
        return this;
    }

    // Spawns the current particle at the point given, in the entity's own (client) level.
    @Override
    public void emit(LivingEntity entity, double x, double y, double z) {
        // Zero velocity. Each particle class adds its own drift and rise.
        entity.level().addParticle(particle, x, y, z, 0, 0, 0);
    }
}
