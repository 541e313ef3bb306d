// NeoForge 21.1 / FML stand-in: the mod's container; loads its configs from <dir>/<modid>-<type>.toml with night-config and posts the config events on the mod bus.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private boolean loaded;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    public void loadConfigs(Path configDir) {
        // A missing file reads as empty and is not created, unlike NeoForge, which writes the file
        // with the spec's defaults.
        configs.forEach((type, spec) -> spec.load(new TomlParser().parse(
                configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"), FileNotFoundAction.READ_NOTHING)));
        eventBus.post(loaded ? new ModConfigEvent.Reloading() : new ModConfigEvent.Loading());
        loaded = true;
    }
}
