/*
 * Builds a client-side map from enchantment holders to simple particle types, using every JSON
 * file under enchantment_particle_maps in the loaded resource packs. onClientLogin triggers
 * loadConfigFromResource, which clears the map, lists the files and passes each one to
 * readConfigFromResource. That method parses a JSON array of enchantment and particle id pairs. It
 * resolves the enchantment through the current level's registry and the particle through the
 * built-in particle registry, and stores each pair that resolves. Other code reads the result
 * through getEnchantmentParticleMap.
 */
package lannerix.potb.system.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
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

/**
 * Client-side registry of enchantment to particle mappings, loaded from resource packs on each
 * login.
 */
public class AddEnchantmentParticleMaps {
   @SubscribeEvent
   public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
      // Read on every login: the keys are holders from the joined world's registry, and another
      // world or server brings new ones.
      loadConfigFromResource();
   }

   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   /**
    * The type token makes Gson build a List of EnchantmentParticleMapping instead of raw maps. A
    * file looks like [{"enchantment": "minecraft:fire_aspect", "particle": "minecraft:flame"}].
    */
   private static final Type LIST_TYPE = new TypeToken<List<EnchantmentParticleMapping>>() {}.getType();

   /**
    * Keys are holders from the joined world's registry access, so entries only match that world
    * and are rebuilt on each login.
    */
   private static final Map<Holder<Enchantment>, SimpleParticleType> ENCHANT_PARTICLE_MAP = new HashMap<>();

   public static void loadConfigFromResource() {
      // Clearing first means entries from a previous world never survive, and an empty resource
      // listing leaves the map empty.
      ENCHANT_PARTICLE_MAP.clear();
      ResourceManager resourceManager = Minecraft.getInstance().getResourceManager();
      final String directoryPath = "enchantment_particle_maps";

      try {
         final Map<ResourceLocation, Resource> resources = resourceManager.listResources(directoryPath, path -> path.getPath().endsWith(".json"));

         if (resources.isEmpty()) {
            EpicFightPOTB.LOGGER.info("No se encontraron archivos de parametrización para Enchantment Particle Maps");
            return;
         }

         EpicFightPOTB.LOGGER.info("Cargando {} archivos de parametrización para Enchantment Particle Maps:", resources.size());

         for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
            // The per-file try lets one bad file be logged and skipped while the others still
            // load.
            try {
               EpicFightPOTB.LOGGER.info(" - {}", entry.getKey());
               readConfigFromResource(entry.getValue(), entry.getKey());
            } catch (Exception e) {
               EpicFightPOTB.LOGGER.error("Error cargando archivo: {}", entry.getKey(), e);
            }
         }
      } catch (Exception e) {
         EpicFightPOTB.LOGGER.error("Error cargando configuración para Enchantment Particle Maps", e);
      }
   }

   public static void readConfigFromResource(Resource resource, ResourceLocation resourceLocation) {

      try (Reader reader = new BufferedReader(new InputStreamReader(resource.open(), StandardCharsets.UTF_8))) {
         // Gson returns null for an empty document, which is handled just below.
         List<EnchantmentParticleMapping> mappings = GSON.fromJson(reader, LIST_TYPE);
         if (mappings == null) {
            EpicFightPOTB.LOGGER.warn("El archivo JSON está vacío o mal formado: {}", resourceLocation);
            return;
         }

         // Requires Minecraft.getInstance().level to be set. This method catches only IOException,
         // so other exceptions from here reach the per-file handler in loadConfigFromResource.
         Registry<Enchantment> enchRegistry = Minecraft.getInstance().level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

         for (EnchantmentParticleMapping mapping : mappings) {
            // tryParse yields null for text that is not a valid id, which sends the entry to the
            // invalid-entry warning.
            ResourceLocation enchantId = ResourceLocation.tryParse(mapping.enchantment);
            ResourceLocation particleId = ResourceLocation.tryParse(mapping.particle);

            if (enchantId != null && particleId != null) {
               // An id absent from the registry gives null here rather than throwing.
               Holder<Enchantment> holder = enchRegistry.getHolder(enchantId).orElse(null);
               SimpleParticleType particle = (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(particleId);

               // Both lookups must resolve, or the pair is logged and skipped. A second entry for
               // the same enchantment, in this file or a later one, replaces the earlier particle.
               if (holder != null && particle != null) {
                  ENCHANT_PARTICLE_MAP.put(holder, particle);
               } else {
                  EpicFightPOTB.LOGGER.warn("No se pudo registrar: {} o {}", enchantId, particleId);
               }
            } else {
               EpicFightPOTB.LOGGER.warn("Entrada inválida en el archivo JSON: {} o {}", mapping.enchantment, mapping.particle);
            }
         }
      } catch (IOException e) {
         EpicFightPOTB.LOGGER.error("Error al leer la configuración de partículas de encantamientos", e);
      }
   }

   /**
    * Returns the live map itself, so callers see later reloads, and any change a caller makes
    * affects every reader.
    */
   public static Map<Holder<Enchantment>, SimpleParticleType> getEnchantmentParticleMap() {
      return ENCHANT_PARTICLE_MAP;
   }

   /**
    * Gson fills the two public fields by their JSON key names.
    */
   public static class EnchantmentParticleMapping {
      public String enchantment;
      public String particle;

      public EnchantmentParticleMapping(String enchantment, String particle) {
         this.enchantment = enchantment;
         this.particle = particle;
      }
   }
}
