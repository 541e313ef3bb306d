// SL library replacement: syncs a persistent data value to the other side's copy of the player, found by id in the client level.
package lannerix.sl.library.network.sync;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TagSyncSender {
    public enum SyncMethod {
        STC
    }

    public static void sendInt(SyncMethod method, Player player, String key, int value) {
        if (Minecraft.getInstance().level == null) return;
        Entity copy = Minecraft.getInstance().level.getEntity(player.getId());
        if (copy != null) copy.getPersistentData().putInt(key, value);
    }
}
