/*
 * On each client tick, scans the entities the client level renders and posts a ParticleEvent on
 * the NeoForge event bus for each qualifying living entity in range, so listeners can act on it.
 * An entity qualifies if it is a player or carries the blade_config_tag:valid_entity entity-type
 * tag, is alive and in the level, and holds an item in either hand. ParticleEvent carries the
 * entity, its Epic Fight patch, and access to the innate-skill countdown that PushInnateSkillEvent
 * keeps under the same key.
 */
package lannerix.potb.system.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class RenderParticleEvent {
    private static final String INNATE_SKILL_USED = "lzm_epicfight.potb.casted.innate_skill";
    private static final ResourceLocation VALID_ENTITY_RL = ResourceLocation.fromNamespaceAndPath("blade_config_tag", "valid_entity");
    private static final TagKey<EntityType<?>> VALID_TAG = TagKey.create(Registries.ENTITY_TYPE, VALID_ENTITY_RL);

    /**
     * One is built per qualifying entity per tick, and the patch is looked up in the constructor,
     * so listeners read it without repeating the capability call.
     */
    public static class ParticleEvent extends Event {
        private final LivingEntity entity;
        private final LivingEntityPatch<?> entityPatch;

        public ParticleEvent(LivingEntity entity) {
            this.entity = entity;
            this.entityPatch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
        }

        public LivingEntity getEntity() {
            return entity;
        }

        public LivingEntityPatch<?> getEntityPatch() {
            return entityPatch;
        }

        /**
         * Reads the entity's own persistent data, where a missing key reads as 0.
         */
        public int getInnateStateValue() {
            return entity.getPersistentData().getInt(INNATE_SKILL_USED);
        }

        /**
         * True only when the stored countdown is positive; 0 and negative values both give false.
         */
        public boolean isInInnateState() {
            if (getInnateStateValue() == 0) return false;
            return getInnateStateValue() > 0;
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;

        // Returning here means no events are posted while the game is paused.
        if (mc.isPaused()) return;

        if (level == null || player == null) return;

        for (Entity entity : level.entitiesForRendering()) {
            // 9025 is 95 squared, so entities more than 95 blocks from the local player are
            // skipped without taking a square root.
            if (entity.distanceToSqr(player) > 9025D) continue;

            if (!(entity instanceof LivingEntity livingEntity)) continue;

            // Players always pass this check, while other living entities need the entity-type
            // tag.
            if (!(livingEntity instanceof Player) && !livingEntity.getType().is(VALID_TAG)) continue;

            if (!livingEntity.isAlive() || livingEntity.isRemoved() || livingEntity.isSpectator() ||
                    livingEntity.isDeadOrDying() || !livingEntity.isAddedToLevel()) continue;

            // Entities with both hands empty are skipped, so listeners always get an entity
            // holding at least one item.
            if (livingEntity.getMainHandItem().isEmpty() && livingEntity.getOffhandItem().isEmpty()) continue;

            NeoForge.EVENT_BUS.post(new ParticleEvent(livingEntity));
        }
    }
}
