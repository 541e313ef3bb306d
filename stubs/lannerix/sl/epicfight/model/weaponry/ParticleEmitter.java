// SL library replacement: receives each point that ShapeParticleEngine emits.
package lannerix.sl.epicfight.model.weaponry;

import net.minecraft.world.entity.LivingEntity;

public interface ParticleEmitter {
    void emit(LivingEntity entity, double x, double y, double z);
}
