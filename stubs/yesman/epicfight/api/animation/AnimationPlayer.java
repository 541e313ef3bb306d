// Epic Fight stand-in: plays one animation at a time, idle by default.
package yesman.epicfight.api.animation;

import java.util.function.Supplier;

import yesman.epicfight.api.animation.types.DynamicAnimation;

public class AnimationPlayer {
    private DynamicAnimation animation = new DynamicAnimation();

    public Supplier<DynamicAnimation> getAnimation() {
        return () -> animation;
    }

    public void setPlayAnimation(DynamicAnimation animation) {
        this.animation = animation;
    }
}
