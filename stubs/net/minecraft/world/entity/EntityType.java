// Minecraft 1.21.1 stand-in: an entity type with the tags it is in.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(Set.of());
    private final Set<TagKey<EntityType<?>>> tags;

    public EntityType(Set<TagKey<EntityType<?>>> tags) {
        this.tags = tags;
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }
}
