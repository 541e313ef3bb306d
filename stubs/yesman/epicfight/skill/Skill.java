// Epic Fight stand-in: a skill.
package yesman.epicfight.skill;

public class Skill {
}
