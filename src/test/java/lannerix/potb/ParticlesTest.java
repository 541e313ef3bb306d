/*
 * Checks that each registered particle type spawns its own particle class, and that the reusable
 * emitter sends only the particle it was last set to.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

import lannerix.potb.client.MutableSimpleParticleEmitter;
import lannerix.potb.client.particle.FireParticleParticle;
import lannerix.potb.client.particle.FireParticleWindParticle;
import lannerix.potb.client.particle.LootingParticleParticle;
import lannerix.potb.client.particle.SoulFireParticleParticle;
import lannerix.potb.client.particle.SoulFireParticleWindParticle;
import lannerix.potb.client.particle.UnbreakingParticleParticle;
import lannerix.potb.client.particle.WindParticle;
import lannerix.potb.system.registry.POTBRegistryParticleTypes;
import lannerix.sl.epicfight.model.weaponry.ShapeParticleEngine;

class ParticlesTest {
    @Test
    void eachTypeSpawnsItsOwnParticleClass() {
        TestHost.join(TestHost.stack("minecraft:stick"));
        // Pairs each of the seven registered types with the particle class that its provider is
        // expected to build.
        Map<SimpleParticleType, Class<?>> classes = Map.of(
                POTBRegistryParticleTypes.KNOCKBACK_PARTICLE.get(), WindParticle.class,
                POTBRegistryParticleTypes.LOOTING_PARTICLE.get(), LootingParticleParticle.class,
                POTBRegistryParticleTypes.UNBREAKING_PARTICLE.get(), UnbreakingParticleParticle.class,
                POTBRegistryParticleTypes.FIRE_PARTICLE.get(), FireParticleParticle.class,
                POTBRegistryParticleTypes.FIRE_PARTICLE_WIND.get(), FireParticleWindParticle.class,
                POTBRegistryParticleTypes.SOUL_FIRE_PARTICLE.get(), SoulFireParticleParticle.class,
                POTBRegistryParticleTypes.SOUL_FIRE_PARTICLE_WIND.get(), SoulFireParticleWindParticle.class);
        classes.forEach((type, particleClass) -> {
            // Each type is spawned once at (0, 1, 0) with zero motion, and the client particle
            // engine records spawned particles by type.
            Minecraft.getInstance().level.addParticle(type, 0, 1, 0, 0, 0, 0);
            // Only the first recorded particle of each type is checked.
            assertInstanceOf(particleClass, Minecraft.getInstance().particleEngine.spawned.get(type).get(0));
        });
    }

    @Test
    void retargetedEmitterEmitsTheLastParticleOnly() {
        TestHost.join(TestHost.stack("minecraft:stick"));
        // The emitter starts with a null particle, because setParticle is called before any
        // emission.
        MutableSimpleParticleEmitter emitter = new MutableSimpleParticleEmitter(null);
        ShapeParticleEngine.generateHandParticles(Minecraft.getInstance().player, InteractionHand.MAIN_HAND,
                emitter.setParticle(POTBRegistryParticleTypes.FIRE_PARTICLE.get()).setParticle(POTBRegistryParticleTypes.LOOTING_PARTICLE.get()), 0.25F);
        // The three expected spawns all come from the one emitter, with the particle that was set
        // last.
        assertEquals(3, TestHost.spawned("epic_fight_potb:looting_particle"));
        assertEquals(0, TestHost.spawned("epic_fight_potb:fire_particle"));
    }
}
