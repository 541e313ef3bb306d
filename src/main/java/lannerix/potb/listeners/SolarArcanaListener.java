/*
 * Decides whether a living entity is a player whose weapon innate skill is WOMSkills.SOLAR_ARCANO,
 * and if so reads that skill's SOLAR_OBSCURIDAD data value as a boolean. getSolarSkill only checks
 * eligibility and then hands the skill container to getSolarArcana, which does the actual read.
 */
package lannerix.potb.listeners;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;

import lannerix.sl.library.execution.policy.ExecutionPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;
import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SolarArcanaListener {

    /**
     * Any failed check returns false: not a Player, no PlayerPatch, PlayerHelper rejects the
     * player, empty innate slot, or a different innate skill.
     */
    public static boolean getSolarSkill(LivingEntity entity) {
        if (entity instanceof Player) {
            PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(entity, PlayerPatch.class);
            if (playerPatch == null) {
                return false;
            }
            if (PlayerHelper.isValidPlayer(playerPatch.getOriginal())) {
                Skill currentSkill = playerPatch.getSkill(SkillSlots.WEAPON_INNATE).getSkill();
                if (currentSkill == null) {
                    return false;
                }
                // Compares by reference against the registered skill object, then looks up the
                // container again by that skill instead of by slot.
                if (currentSkill == WOMSkills.SOLAR_ARCANO) {
                    return getSolarArcana(playerPatch.getSkill(WOMSkills.SOLAR_ARCANO));

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean getSolarArcana(SkillContainer skillContainer) {
        // Reads the data value through getAndFallback under the RESIST policy, passing false as
        // the fallback value.
        return ExecutionTasks.getAndFallback(ExecutionPolicy.RESIST, () -> skillContainer.getDataManager().getDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get()), false);
    }
}
