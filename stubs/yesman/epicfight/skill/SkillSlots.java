// Epic Fight stand-in: skill slots.
package yesman.epicfight.skill;

public enum SkillSlots {
    WEAPON_INNATE
}
