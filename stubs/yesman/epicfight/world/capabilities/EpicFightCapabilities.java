// Epic Fight stand-in: gives each living entity its patch (a PlayerPatch for a player) the first time it is asked for.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EpicFightCapabilities {
    private static final Map<Entity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        if (!(entity instanceof LivingEntity living)) return null;
        Object patch = PATCHES.computeIfAbsent(entity, e -> living instanceof Player player ? new PlayerPatch<>(player) : new LivingEntityPatch<>(living));
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
