/*
 * Binds a client-side factory to each particle type declared in POTBRegistryParticleTypes when the
 * provider registration event fires. That event comes after the types are registered, so the get()
 * calls resolve. registerSpriteSet hands each factory the sprite set loaded for that type's
 * registry name.
 */
package lannerix.potb.system.registry;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

import lannerix.potb.client.particle.FireParticleParticle;
import lannerix.potb.client.particle.FireParticleWindParticle;
import lannerix.potb.client.particle.LootingParticleParticle;
import lannerix.potb.client.particle.SoulFireParticleParticle;
import lannerix.potb.client.particle.SoulFireParticleWindParticle;
import lannerix.potb.client.particle.UnbreakingParticleParticle;
import lannerix.potb.client.particle.WindParticle;

public class POTBRegistryParticles {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // The knockback type is drawn by WindParticle rather than by a class named after it.
        event.registerSpriteSet(POTBRegistryParticleTypes.KNOCKBACK_PARTICLE.get(),
                WindParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.LOOTING_PARTICLE.get(),
                LootingParticleParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.UNBREAKING_PARTICLE.get(),
                UnbreakingParticleParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.FIRE_PARTICLE.get(),
                FireParticleParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.FIRE_PARTICLE_WIND.get(),
                FireParticleWindParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.SOUL_FIRE_PARTICLE.get(),
                SoulFireParticleParticle::provider);
        event.registerSpriteSet(POTBRegistryParticleTypes.SOUL_FIRE_PARTICLE_WIND.get(),
                SoulFireParticleWindParticle::provider);
    }
}
