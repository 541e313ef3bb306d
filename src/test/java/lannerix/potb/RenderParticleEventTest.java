/*
 * Checks which entities the client tick picks for a particle event: the client player and living
 * mobs of the tagged type that are armed, alive and near enough, with the player posted first.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

import lannerix.potb.system.events.RenderParticleEvent;

class RenderParticleEventTest {
    /**
     * Only this entity type carries the blade_config_tag:valid_entity tag.
     */
    private static final EntityType<LivingEntity> TAGGED = new EntityType<>(Set.of(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("blade_config_tag", "valid_entity"))));
    private static final EntityType<LivingEntity> UNTAGGED = new EntityType<>(Set.of());

    /**
     * Builds a mob at (x, 0, 0) in the client level, with an iron sword in the main hand when
     * armed is true.
     */
    private static LivingEntity mob(EntityType<LivingEntity> type, double x, boolean armed) {
        LivingEntity mob = new LivingEntity(type, Minecraft.getInstance().level);
        mob.setPos(x, 0, 0);
        if (armed) mob.setItemInHand(InteractionHand.MAIN_HAND, TestHost.stack("minecraft:iron_sword"));
        Minecraft.getInstance().level.addFreshEntity(mob);
        return mob;
    }

    @Test
    void clientTickPostsAnEventForNearbyArmedLivePlayersAndTaggedMobs() {
        List<Entity> seen = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(RenderParticleEvent.ParticleEvent.class, event -> seen.add(event.getEntity()));
        Player player = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        // The mob at x 94 is expected to get an event and the one at 96 is not, so the range limit
        // lies between the two.
        LivingEntity tagged = mob(TAGGED, 94, true);
        mob(TAGGED, 96, true);
        // The unarmed mob, the dead mob (health 0) and the untagged armed mob are all expected to
        // be skipped.
        mob(TAGGED, 5, false);
        mob(TAGGED, 5, true).setHealth(0);
        mob(UNTAGGED, 5, true);

        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        // List equality also checks the order: the client player, then the tagged mob at 94.
        assertEquals(List.of(Minecraft.getInstance().player, tagged), seen);
    }
}
