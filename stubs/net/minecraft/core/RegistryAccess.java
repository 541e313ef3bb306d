// Minecraft 1.21.1 stand-in: the level's data-driven registries, holding the vanilla enchantments.
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess() {
        Registry<Enchantment> enchantments = new Registry<>();
        // Only these six enchantments exist here; Minecraft loads every enchantment from data
        // packs.
        for (String id : List.of("fire_aspect", "knockback", "looting", "unbreaking", "sharpness", "mending")) {
            enchantments.register(ResourceLocation.withDefaultNamespace(id), new Enchantment());
        }
        registries.put(Registries.ENCHANTMENT, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
