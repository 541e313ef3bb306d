package lannerix.potb;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lannerix.potb.config.POTBParticleConfigFile;
import lannerix.potb.system.engine.WeaponryParticleRender;
import lannerix.potb.system.events.PushInnateSkillEvent;
import lannerix.potb.system.events.RenderParticleEvent;
import lannerix.potb.system.json.AddEnchantmentParticleMaps;
import lannerix.potb.system.json.AddFireAspectParticleMaps;
import lannerix.potb.system.json.AddInnateSkillParticleMaps;
import lannerix.potb.system.registry.POTBRegistryParticleTypes;
import lannerix.potb.system.registry.POTBRegistryParticles;

/**
 * Entry point constructed by the loader: registers the particle types, the common config and the
 * event handlers of each side.
 */
@Mod("epic_fight_potb")
public class EpicFightPOTB {
    public static final Logger LOGGER = LoggerFactory.getLogger("epic_fight_potb");

    /**
     * The loader passes in the mod bus, the container and the side. The side decides whether the
     * client-only handlers below are registered.
     */
    public EpicFightPOTB(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        // Particle types are registered outside the side check, so both sides know the ids. Only
        // the providers and the renderers are client-only.
        POTBRegistryParticleTypes.REGISTRY.register(modEventBus);

        // The test reads this COMMON config from epic_fight_potb-common.toml.
        modContainer.registerConfig(ModConfig.Type.COMMON, POTBParticleConfigFile.COMMON_CONFIG);
        // The caches are refreshed on every load and reload of the config.
        modEventBus.addListener(ModConfigEvent.Loading.class, event -> POTBParticleConfigFile.updateCachedValues());
        modEventBus.addListener(ModConfigEvent.Reloading.class, event -> POTBParticleConfigFile.updateCachedValues());

        // This is outside the client check, so the innate-skill handler runs on both sides.
        NeoForge.EVENT_BUS.register(PushInnateSkillEvent.class);

        // Particles, rendering and the resource maps exist only on the client.
        if (dist.isClient()) {
            // This goes on the mod bus, unlike the game-bus handlers that follow.
            modEventBus.register(POTBRegistryParticles.class);
            NeoForge.EVENT_BUS.register(RenderParticleEvent.class);
            NeoForge.EVENT_BUS.register(WeaponryParticleRender.class);
            NeoForge.EVENT_BUS.register(AddEnchantmentParticleMaps.class);
            NeoForge.EVENT_BUS.register(AddFireAspectParticleMaps.class);
            NeoForge.EVENT_BUS.register(AddInnateSkillParticleMaps.class);
        }
    }
}
