/*
 * Declares seven particle types under the "epic_fight_potb" namespace through one deferred
 * register, so each type is built from its supplier only when the particle-type registry event
 * runs. The holders below are the handles other code uses, and calling get() on them before that
 * registration has happened fails. Lookups therefore belong in later events, such as provider
 * registration.
 */
package lannerix.potb.system.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class POTBRegistryParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "epic_fight_potb");

    /**
     * Passing false as the constructor flag leaves the particle subject to the client's usual
     * particle limits rather than always being shown.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> KNOCKBACK_PARTICLE =
            REGISTRY.register("knockback_particle", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LOOTING_PARTICLE =
            REGISTRY.register("looting_particle", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> UNBREAKING_PARTICLE =
            REGISTRY.register("unbreaking_particle", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FIRE_PARTICLE =
            REGISTRY.register("fire_particle", () -> new SimpleParticleType(false));

    /**
     * Each wind variant is its own registry name, so it needs its own sprite set and provider.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FIRE_PARTICLE_WIND =
            REGISTRY.register("fire_particle_wind", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SOUL_FIRE_PARTICLE =
            REGISTRY.register("soul_fire_particle", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SOUL_FIRE_PARTICLE_WIND =
            REGISTRY.register("soul_fire_particle_wind", () -> new SimpleParticleType(false));

}
