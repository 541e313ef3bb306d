// Minecraft 1.21.1 stand-in: vanilla particle types.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    /**
     * Only ENCHANT is defined here.
     */
    public static final SimpleParticleType ENCHANT = (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.withDefaultNamespace("enchant"));
}
