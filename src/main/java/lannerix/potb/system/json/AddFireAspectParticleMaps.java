/*
 * Builds two client-side maps from enchantment holders to a pair of particle types: one for normal
 * use and one for innate-skill use. The data comes from every JSON file under fire_particle_maps
 * in the loaded resource packs. onClientLogin calls loadConfigFromResource, which clears both maps
 * and hands each file to readConfigFromResource. That method parses the root object and feeds its
 * "normal" and "innate_skill" sections to loadMapping, which resolves ids and fills the matching
 * map. Readers pick a map through the two getters and choose main or alternate with
 * FireAspectParticleEntry.get.
 */
package lannerix.potb.system.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

import lannerix.potb.EpicFightPOTB;

public class AddFireAspectParticleMaps {
    @SubscribeEvent
    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Loads on every login, as the keys are holders from the joined world's registry.
        loadConfigFromResource();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Filled from the "normal" section of each file.
     */
    private static final Map<Holder<Enchantment>, FireAspectParticleEntry> FIRE_PARTICLES_MAP = new HashMap<>();
    /**
     * Filled from the "innate_skill" section; both maps use the same entry shape.
     */
    private static final Map<Holder<Enchantment>, FireAspectParticleEntry> FIRE_INNATE_PARTICLES_MAP = new HashMap<>();

    public static void loadConfigFromResource() {
        // Both maps are cleared before reading, so a reload never mixes entries from different
        // worlds.
        FIRE_INNATE_PARTICLES_MAP.clear();
        FIRE_PARTICLES_MAP.clear();

        ResourceManager resourceManager = Minecraft.getInstance().getResourceManager();
        final String directoryPath = "fire_particle_maps";

        try {
            final Map<ResourceLocation, Resource> resources = resourceManager.listResources(directoryPath, path -> path.getPath().endsWith(".json"));

            if (resources.isEmpty()) {
                EpicFightPOTB.LOGGER.info("No se encontraron archivos de parametrización para Fire Aspect Particle Maps");
                return;
            }

            EpicFightPOTB.LOGGER.info("Cargando {} archivos de parametrización para Fire Aspect Particle Particle Maps:", resources.size());

            // A failure in one file is logged, and the loop continues with the next file.
            for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
                try {
                    EpicFightPOTB.LOGGER.info(" - {}", entry.getKey());
                    readConfigFromResource(entry.getValue(), entry.getKey());
                } catch (Exception e) {
                    EpicFightPOTB.LOGGER.error("Error cargando archivo: {}", entry.getKey(), e);
                }
            }
        } catch (Exception e) {
            EpicFightPOTB.LOGGER.error("Error cargando configuración para Fire Aspect Particle Maps", e);
        }
    }

    public static void readConfigFromResource(Resource resource, ResourceLocation resourceLocation) {
        try (
                Reader reader = new BufferedReader(new InputStreamReader(resource.open(), StandardCharsets.UTF_8))) {
            // The expected shape is {"normal": {"minecraft:fire_aspect": {"particle":
            // "minecraft:flame", "particle_alt": "minecraft:soul_fire_flame"}}, "innate_skill":
            // {...}}, and either section may be absent.
            JsonObject root = GSON.fromJson(reader, JsonObject.class);

            // Cargar secciones "normal" y "innate_skill"
            loadMapping(root.getAsJsonObject("normal"), FIRE_PARTICLES_MAP);
            // Both calls share one try, so an exception while loading the normal section means the
            // innate section of the same file is never loaded.
            loadMapping(root.getAsJsonObject("innate_skill"), FIRE_INNATE_PARTICLES_MAP);

        } catch (Exception e) {
            EpicFightPOTB.LOGGER.error("Error al leer la configuración de Fire Aspect Particles", e);
        }
    }

    private static void loadMapping(JsonObject section, Map<Holder<Enchantment>, FireAspectParticleEntry> targetMap) {
        // getAsJsonObject returns null for an absent section, which ends up here and adds nothing.
        if (section == null) return;

        Registry<Enchantment> enchRegistry = Minecraft.getInstance().level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        for (Map.Entry<String, JsonElement> entry : section.entrySet()) {
            ResourceLocation enchantId = ResourceLocation.tryParse(entry.getKey());
            // Each value must itself be a JSON object; any other value throws, which ends this
            // file's load through the caller's catch.
            JsonObject particleData = entry.getValue().getAsJsonObject();

            if (enchantId == null) {
                EpicFightPOTB.LOGGER.warn("Entrada inválida en el archivo JSON");
                continue;
            }

            // Both keys are required, because a missing one throws before any lookup and the
            // caller's catch then skips the rest of this file.
            String mainId = particleData.get("particle").getAsString();
            String altId = particleData.get("particle_alt").getAsString();

            // Lookups go against the current level's registry, so keys only match holders from the
            // world that was joined.
            Holder<Enchantment> holder = enchRegistry.getHolder(enchantId).orElse(null);
            SimpleParticleType main = (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.tryParse(mainId));
            SimpleParticleType alt = (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.tryParse(altId));

            // All three lookups must resolve, or the entry is logged and skipped. A later entry
            // for the same enchantment replaces an earlier one.
            if (holder != null && main != null && alt != null) {
                targetMap.put(holder, new FireAspectParticleEntry(main, alt));
            } else {
                EpicFightPOTB.LOGGER.warn("Error al mapear {} -> {}, {}", enchantId, mainId, altId);
            }
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public static Map<Holder<Enchantment>, FireAspectParticleEntry> getFlameParticleMap() {
        return FIRE_PARTICLES_MAP;
    }

    public static Map<Holder<Enchantment>, FireAspectParticleEntry> getFlameInnateParticleMap() {
        return FIRE_INNATE_PARTICLES_MAP;
    }

    /**
     * Pairs two particles so callers can switch between them with a flag: get(true) returns
     * alternate, and get(false) returns main.
     */
    public record FireAspectParticleEntry(SimpleParticleType main, SimpleParticleType alternate) {
        public SimpleParticleType get(boolean useAlternate) {
            return useAlternate ? alternate : main;
        }
    }
}
