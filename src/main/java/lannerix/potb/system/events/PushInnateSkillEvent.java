/*
 * Keeps a per-player countdown in persistent data under INNATE_SKILL_USED on the server, marking
 * when a player is using a weapon innate skill. On each server-side post tick,
 * pushInnateStateStatus checks the player's Epic Fight weapon-innate slot. If the skill is active,
 * held, or a non-combo attack animation is playing, it queues a task that sets the countdown to
 * 160. reduceInnate then lowers the countdown by one. Every write is also passed to
 * TagSyncSender.sendInt with the same key and value.
 */
package lannerix.potb.system.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.library.SLLCore;
import lannerix.sl.library.network.sync.TagSyncSender;

import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PushInnateSkillEvent {
    /**
     * RenderParticleEvent reads the same entry under this key, so the two strings must stay equal.
     */
    private static final String INNATE_SKILL_USED = "lzm_epicfight.potb.casted.innate_skill";

    @SubscribeEvent
    public static void onPlayerTickEvent(PlayerTickEvent.Post event) {
        Entity entity = event.getEntity();
        // Only the logical server runs this, so only one side writes the countdown.
        if (entity.level().isClientSide) return;

        if (entity instanceof Player player) {
            // The checks in pushInnateStateStatus only queue work, so the decrement below is the
            // only direct write on this tick.
            pushInnateStateStatus(player);
            reduceInnate(player);
        }
    }

    private static void pushInnateStateStatus(Player player) {
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerPatch == null) return;

        SkillContainer casterSkillContainer = playerPatch.getSkill(SkillSlots.WEAPON_INNATE);
        if (casterSkillContainer == null) return;

        Skill casterSkill = casterSkillContainer.hasSkill() ? casterSkillContainer.getSkill() : null;
        if (casterSkill == null) return;


        // The three checks are independent, so one tick can queue up to three resets, each with
        // its own delay argument (2, 15 or 5).
        if (playerPatch.getSkill(casterSkill).isActivated()){
            wasInnate(player, 2);
        }

        // This is true on every tick the skill is held, so a reset is queued on each of those
        // ticks.
        if (playerPatch.isHoldingSkill(casterSkill)) {
            wasInnate(player, 15);
        }

        DynamicAnimation dynamicAnimation = playerPatch.getServerAnimator().animationPlayer.getAnimation().get();
        // Only non-combo attack animations count, so ordinary combo swings do not refresh the
        // countdown.
        if (!dynamicAnimation.isComboAttackAnimation() && dynamicAnimation instanceof AttackAnimation) {
            wasInnate(player, 5);
        }
    }

    /**
     * The value is always set to 160 rather than added to, so overlapping queued resets leave the
     * same value. With no further reset and one decrement per tick, the value reaches 0 after 160
     * ticks.
     */
    private static void wasInnate(Player player, int time) {
        SLLCore.queueServerWork(time, () -> {
            CompoundTag playerData = player.getPersistentData();
            playerData.putInt(INNATE_SKILL_USED, 160);
            TagSyncSender.sendInt(TagSyncSender.SyncMethod.STC, player, INNATE_SKILL_USED, 160);
        });
    }

    private static void reduceInnate(Player player) {
        CompoundTag playerData = player.getPersistentData();

        int innateCountEffect = playerData.getInt(INNATE_SKILL_USED);
        // The count stops at 0, and a player with no entry reads as 0 from getInt, so nothing is
        // written or sent once the player is idle.
        if (innateCountEffect > 0) {
            innateCountEffect--;
            playerData.putInt(INNATE_SKILL_USED, innateCountEffect);
            TagSyncSender.sendInt(TagSyncSender.SyncMethod.STC, player, INNATE_SKILL_USED, innateCountEffect);
        }
    }
}
