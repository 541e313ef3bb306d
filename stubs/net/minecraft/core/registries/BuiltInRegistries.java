// Minecraft 1.21.1 stand-in: the built-in registries, holding the vanilla items and particle types that the data, the example and the tests name.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>();

    static {
        for (String id : List.of("diamond_sword", "iron_sword", "netherite_sword", "stick")) {
            ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item());
        }
        for (String id : List.of("enchant", "flame")) {
            PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(id), new SimpleParticleType(false));
        }
        PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace("dust"), new ParticleType<>(false));
    }
}
