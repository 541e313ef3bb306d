// SL library replacement: player checks.
package lannerix.sl.library.util.helper.player;

import net.minecraft.world.entity.player.Player;

public class PlayerHelper {
    public static boolean isValidPlayer(Player player) {
        return player != null && player.isAlive() && player.isAddedToLevel();
    }
}
