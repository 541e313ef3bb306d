/*
 * Checks which particles one client tick emits for a held weapon. The enchantment particles, the
 * flame and the glint are checked, along with how weaponry fire flags, off-hand validity, the
 * innate state, an item's own innate entry, fire_aspect mapped as an enchantment, and the solar
 * skill change the flame. Each check posts a single particle event for the client player and
 * counts the spawns per type.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

import lannerix.potb.system.events.RenderParticleEvent;

class WeaponryParticleRenderTest {
    private static final String FIRE = "epic_fight_potb:fire_particle";

    // One client tick's particles for the client copy of a player holding the stack.
    private static void render(ItemStack stack, Path... packs) {
        TestHost.join(stack, packs);
        renderAgain();
    }

    private static void renderAgain() {
        // Clears the spawns of any earlier emission, so each call counts exactly one event's
        // particles.
        Minecraft.getInstance().particleEngine.spawned.clear();
        NeoForge.EVENT_BUS.post(new RenderParticleEvent.ParticleEvent(Minecraft.getInstance().player));
    }

    private static Path weaponry(String flag) {
        // Writes a weaponry shape for the diamond sword with a single fire_config flag set to
        // true.
        return TestHost.pack("weaponry_shapes/sword.json", "{\"item\": \"minecraft:diamond_sword\", \"fire_config\": {\"" + flag + "\": true}}");
    }

    @Test
    void enchantedSwordSpawnsItsEnchantmentParticleTheFlameAndTheGlintAtTheConfigRates() {
        // Knockback and fire_aspect are expected to give 2 knockback particles, 3 flames and 2
        // enchant glints in one event.
        render(TestHost.stack("minecraft:diamond_sword", "minecraft:knockback", "minecraft:fire_aspect"));
        assertEquals(2, TestHost.spawned("epic_fight_potb:knockback_particle"));
        assertEquals(3, TestHost.spawned(FIRE));
        assertEquals(2, TestHost.spawned("minecraft:enchant"));
    }

    @Test
    void weaponryFireFlagsPickTheFlame() {
        // is_alternative_fire swaps the three flames for soul flames.
        render(TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect"), weaponry("is_alternative_fire"));
        assertEquals(0, TestHost.spawned(FIRE));
        assertEquals(3, TestHost.spawned("epic_fight_potb:soul_fire_particle"));
        // is_bypass_fire gives the flame even without fire_aspect.
        render(TestHost.stack("minecraft:diamond_sword"), weaponry("is_bypass_fire"));
        assertEquals(3, TestHost.spawned(FIRE));
        // is_disable_fire removes the flame even with fire_aspect.
        render(TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect"), weaponry("is_disable_fire"));
        assertEquals(0, TestHost.spawned(FIRE));
    }

    @Test
    void offHandEmitsOnlyWhenValid() {
        TestHost.join(TestHost.stack("minecraft:stick"));
        Minecraft.getInstance().player.setItemInHand(InteractionHand.OFF_HAND, TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect"));
        renderAgain();
        // The off-hand sword emits nothing until the patch marks the off-hand item as valid, and
        // then gives the usual 3 flames.
        assertEquals(0, TestHost.spawned(FIRE));
        TestHost.patch(Minecraft.getInstance().player).setOffhandItemValid(true);
        renderAgain();
        assertEquals(3, TestHost.spawned(FIRE));
    }

    @Test
    void innateStateUsesTheItemsOwnEntryInsteadOfTheInnateFlame() {
        ItemStack sword = TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect");
        TestHost.join(sword);
        // A counter of 100 puts the player in the innate state, so the flame comes out as 4 wind
        // flames.
        Minecraft.getInstance().player.getPersistentData().putInt("lzm_epicfight.potb.casted.innate_skill", 100);
        renderAgain();
        assertEquals(4, TestHost.spawned("epic_fight_potb:fire_particle_wind"));

        // Joining again with an innate map entry for the sword makes the sword emit its own
        // particle instead.
        TestHost.join(sword, TestHost.pack("innate_skill_particle_maps/sword.json",
                "[{\"item\": \"minecraft:diamond_sword\", \"particle\": \"epic_fight_potb:looting_particle\", \"amount\": 0.5}]"));
        Minecraft.getInstance().player.getPersistentData().putInt("lzm_epicfight.potb.casted.innate_skill", 100);
        renderAgain();
        // The entry's looting particle is expected 5 times, and no wind flame appears.
        assertEquals(5, TestHost.spawned("epic_fight_potb:looting_particle"));
        assertEquals(0, TestHost.spawned("epic_fight_potb:fire_particle_wind"));
    }

    @Test
    void fireAspectMappedAsAnEnchantmentEmitsOnlyTheFlame() {
        // Fire_aspect is also mapped as an ordinary enchantment to the unbreaking particle.
        render(TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect"), TestHost.pack("enchantment_particle_maps/fire.json",
                "[{\"enchantment\": \"minecraft:fire_aspect\", \"particle\": \"epic_fight_potb:unbreaking_particle\"}]"));
        // That mapping is expected to emit nothing, and only the 3 flames appear.
        assertEquals(0, TestHost.spawned("epic_fight_potb:unbreaking_particle"));
        assertEquals(3, TestHost.spawned(FIRE));
    }

    @Test
    void solarArcanoObscuridadStopsTheNormalFlame() {
        TestHost.join(TestHost.stack("minecraft:diamond_sword", "minecraft:fire_aspect"));
        SkillContainer innate = TestHost.patch(Minecraft.getInstance().player).getSkill(SkillSlots.WEAPON_INNATE);
        innate.setSkill(WOMSkills.SOLAR_ARCANO);
        innate.getDataManager().setDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get(), true);
        renderAgain();
        // SOLAR_ARCANO with SOLAR_OBSCURIDAD on removes the normal flame, while the 2 enchant
        // glints remain.
        assertEquals(0, TestHost.spawned(FIRE));
        assertEquals(2, TestHost.spawned("minecraft:enchant"));
    }
}
