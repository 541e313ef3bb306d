/*
 * Checks that the solar skill check is true only when the innate skill is SOLAR_ARCANO and its
 * SOLAR_OBSCURIDAD data value is true, and is false for another skill and for an entity that is
 * not a player.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

import lannerix.potb.listeners.SolarArcanaListener;

class SolarArcanaListenerTest {
    @Test
    void solarSkillIsTrueOnlyForSolarArcanoWithObscuridadOn() {
        Player player = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        SkillContainer innate = TestHost.patch(player).getSkill(SkillSlots.WEAPON_INNATE);
        innate.setSkill(WOMSkills.SOLAR_ARCANO);
        // SOLAR_ARCANO alone is false until its data value is set to true.
        assertFalse(SolarArcanaListener.getSolarSkill(player));
        innate.getDataManager().setDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get(), true);
        assertTrue(SolarArcanaListener.getSolarSkill(player));
        // After the skill is swapped for another, the result is false again.
        innate.setSkill(new Skill());
        assertFalse(SolarArcanaListener.getSolarSkill(player));
        // A bare living entity, with no player behind it, must also give false.
        assertFalse(SolarArcanaListener.getSolarSkill(new LivingEntity(new EntityType<>(Set.of()), Minecraft.getInstance().level)));
    }
}
