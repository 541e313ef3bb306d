// SL library replacement: emits ceil(amount x 10) points along the blade of the hand, from the hand upwards.
package lannerix.sl.epicfight.model.weaponry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class ShapeParticleEngine {
    public static void generateHandParticles(LivingEntity entity, InteractionHand hand, ParticleEmitter emitter, float amount) {
        int points = (int) Math.ceil(amount * 10);
        double side = hand == InteractionHand.MAIN_HAND ? 0.35 : -0.35;
        for (int i = 1; i <= points; i++) {
            emitter.emit(entity, entity.getX() + side, entity.getY() + 1.0 + (double) i / points, entity.getZ());
        }
    }
}
