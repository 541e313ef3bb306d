// Epic Fight stand-in: the server side animator of an entity.
package yesman.epicfight.api.animation;

public class ServerAnimator {
    public final AnimationPlayer animationPlayer = new AnimationPlayer();
}
