// Epic Fight stand-in: a player's skill containers, held skill and server animator.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.ServerAnimator;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> skills = new EnumMap<>(SkillSlots.class);
    private final ServerAnimator serverAnimator = new ServerAnimator();
    private Skill holdingSkill;

    public PlayerPatch(T original) {
        super(original);
        for (SkillSlots slot : SkillSlots.values()) skills.put(slot, new SkillContainer());
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return skills.get(slot);
    }

    public SkillContainer getSkill(Skill skill) {
        return skills.values().stream().filter(container -> container.getSkill() == skill).findFirst().orElse(null);
    }

    public boolean isHoldingSkill(Skill skill) {
        return holdingSkill == skill;
    }

    public void setHoldingSkill(Skill skill) {
        this.holdingSkill = skill;
    }

    public ServerAnimator getServerAnimator() {
        return serverAnimator;
    }
}
