// Epic Fight stand-in: the key of a value in a skill's data.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
}
