// SL library replacement: reads an item's weaponry parameters from weaponry_shapes/*.json in the resource packs.
package lannerix.sl.epicfight.model.weaponry;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.ItemStack;

public class ShapeJsonReaderSystem {
    private static final Gson GSON = new Gson();

    public static WeaponryParams getWeaponryParams(ItemStack stack) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String item = itemId == null ? null : itemId.toString();
        for (Resource resource : Minecraft.getInstance().getResourceManager().listResources("weaponry_shapes", path -> path.getPath().endsWith(".json")).values()) {
            try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                WeaponryParams params = GSON.fromJson(reader, WeaponryParams.class);
                if (params != null && item != null && item.equals(params.item())) return params;
            } catch (Exception e) {
                continue;
            }
        }
        return new WeaponryParams(item, null);
    }

    public record WeaponryParams(String item, FireConfig fire_config) {
    }

    public record FireConfig(boolean is_disable_fire, boolean is_bypass_fire, boolean is_alternative_fire) {
    }
}
