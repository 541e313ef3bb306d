// Epic Fight stand-in: a skill slot of a player, with its skill, activation and data.
package yesman.epicfight.skill;

public class SkillContainer {
    private final SkillDataManager dataManager = new SkillDataManager();
    private Skill skill;
    private boolean activated;

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    public boolean hasSkill() {
        return skill != null;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public SkillDataManager getDataManager() {
        return dataManager;
    }
}
