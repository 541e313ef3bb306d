// Epic Fight stand-in: Epic Fight's state of a living entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityPatch<T extends LivingEntity> {
    private final T original;
    private boolean offhandItemValid;

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public boolean isOffhandItemValid() {
        return offhandItemValid;
    }

    public void setOffhandItemValid(boolean offhandItemValid) {
        this.offhandItemValid = offhandItemValid;
    }
}
