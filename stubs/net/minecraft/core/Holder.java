// Minecraft 1.21.1 stand-in: a registered value with its id.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    record Reference<T>(ResourceLocation id, T value) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> key) {
            // Ignores the key's registry, unlike Minecraft.
            return id.equals(key.location());
        }
    }
}
