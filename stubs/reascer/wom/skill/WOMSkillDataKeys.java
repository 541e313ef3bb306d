// WOM stand-in: WOM's skill data keys.
package reascer.wom.skill;

import java.util.function.Supplier;

import yesman.epicfight.skill.SkillDataKey;

public class WOMSkillDataKeys {
    private static final SkillDataKey<Boolean> OBSCURIDAD = new SkillDataKey<>();
    public static final Supplier<SkillDataKey<Boolean>> SOLAR_OBSCURIDAD = () -> OBSCURIDAD;
}
