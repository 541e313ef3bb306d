/*
 * Checks the innate-skill counter that the server side writes into the player's persistent data
 * and that is read from the client player. An activated skill, a held skill and a non-combo attack
 * animation each set it to 160 after its own delay, and it then counts down. A combo attack
 * animation, or a player with no innate skill, never sets it.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

class PushInnateSkillEventTest {
    /**
     * Each tick goes to the server-side player through the host, while the value is read from the
     * client player, so the test also covers how the value reaches the client copy.
     */
    private static int clientCounterAfter(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) ExampleHost.tick(player);
        return Minecraft.getInstance().player.getPersistentData().getInt("lzm_epicfight.potb.casted.innate_skill");
    }

    @Test
    void activatedInnateSetsTheClientCounterAfterItsDelayThenCountsDown() {
        Player player = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        SkillContainer innate = TestHost.patch(player).getSkill(SkillSlots.WEAPON_INNATE);
        innate.setSkill(new Skill());
        innate.setActivated(true);
        // After the first tick the counter is still 0, and it reads 160 only after the second.
        assertEquals(0, clientCounterAfter(player, 1));
        assertEquals(160, clientCounterAfter(player, 1));
        innate.setActivated(false);
        // Three more ticks after deactivation are expected to read 158, so the value counts down
        // and is not cleared at once.
        assertEquals(158, clientCounterAfter(player, 3));
    }

    @Test
    void heldSkillAndAttackAnimationsTriggerAfterTheirDelays() {
        Player held = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        PlayerPatch<?> patch = TestHost.patch(held);
        Skill skill = new Skill();
        patch.getSkill(SkillSlots.WEAPON_INNATE).setSkill(skill);
        patch.setHoldingSkill(skill);
        // A held skill reads 0 for 14 ticks and 160 on the 15th.
        assertEquals(0, clientCounterAfter(held, 14));
        assertEquals(160, clientCounterAfter(held, 1));

        Player attacking = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        TestHost.patch(attacking).getSkill(SkillSlots.WEAPON_INNATE).setSkill(new Skill());
        // An AttackAnimation built with false is expected to set the counter after 5 ticks.
        TestHost.patch(attacking).getServerAnimator().animationPlayer.setPlayAnimation(new AttackAnimation(false));
        assertEquals(0, clientCounterAfter(attacking, 4));
        assertEquals(160, clientCounterAfter(attacking, 1));

        Player comboing = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        TestHost.patch(comboing).getSkill(SkillSlots.WEAPON_INNATE).setSkill(new Skill());
        // An AttackAnimation built with true is never expected to set the counter within 20 ticks.
        TestHost.patch(comboing).getServerAnimator().animationPlayer.setPlayAnimation(new AttackAnimation(true));
        assertEquals(0, clientCounterAfter(comboing, 20));
    }

    @Test
    void playerWithoutInnateSkillGetsNothing() {
        Player player = TestHost.join(TestHost.stack("minecraft:diamond_sword"));
        // The container is activated, and an attack animation plays, but setSkill is never called,
        // so 20 ticks must leave the counter at 0.
        TestHost.patch(player).getSkill(SkillSlots.WEAPON_INNATE).setActivated(true);
        TestHost.patch(player).getServerAnimator().animationPlayer.setPlayAnimation(new AttackAnimation(false));
        assertEquals(0, clientCounterAfter(player, 20));
    }
}
