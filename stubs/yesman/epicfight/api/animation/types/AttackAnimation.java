// Epic Fight stand-in: an attack animation, part of a combo or not.
package yesman.epicfight.api.animation.types;

public class AttackAnimation extends DynamicAnimation {
    private final boolean combo;

    public AttackAnimation(boolean combo) {
        this.combo = combo;
    }

    @Override
    public boolean isComboAttackAnimation() {
        return combo;
    }
}
