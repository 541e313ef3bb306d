// Epic Fight stand-in: an animation (idle, not an attack).
package yesman.epicfight.api.animation.types;

public class DynamicAnimation {
    public boolean isComboAttackAnimation() {
        return false;
    }
}
