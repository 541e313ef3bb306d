// Minecraft 1.21.1 stand-in: a registry of ids to values; an unknown id is absent.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder<T>> byId = new LinkedHashMap<>();

    public Holder<T> register(ResourceLocation id, T value) {
        Holder<T> holder = new Holder.Reference<>(id, value);
        byId.put(id, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder<T> holder = byId.get(id);
        // Unknown ids give null; Minecraft's defaulted registries, such as the item one, give
        // their default.
        return holder == null ? null : holder.value();
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public ResourceLocation getKey(T value) {
        return byId.entrySet().stream().filter(e -> e.getValue().value() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
