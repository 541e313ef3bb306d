// WOM stand-in: WOM's skills.
package reascer.wom.gameasset;

import yesman.epicfight.skill.Skill;

public class WOMSkills {
    public static final Skill SOLAR_ARCANO = new Skill();
}
