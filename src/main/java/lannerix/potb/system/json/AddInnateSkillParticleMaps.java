/*
 * Builds a client-side map from item ids to an innate-skill particle id and amount, read from
 * every JSON file under innate_skill_particle_maps in the loaded resource packs. onClientLogin
 * triggers loadConfigFromResource only on the first login, guarded by a static flag. That method
 * clears the map and passes each file to readConfigFromResource, which parses a JSON array and
 * stores each entry whose particle id names a simple particle type. The particle is kept as its id
 * string, and InnateSkillParticleEntry turns it back into a particle type on demand.
 */
package lannerix.potb.system.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

import org.jetbrains.annotations.Nullable;

import lannerix.potb.EpicFightPOTB;

public class AddInnateSkillParticleMaps {
   /**
    * The flag is static, so once set it stays true for the rest of the game session, and later
    * logins reuse the map built at the first one.
    */
   private static boolean innateSkillParticleMapsLoader = false;

   @SubscribeEvent
   public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
      // The flag is set after loading returns, and loadConfigFromResource catches its own
      // exceptions, so a failed load still counts as loaded.
      if (!innateSkillParticleMapsLoader) {
         loadConfigFromResource();
         innateSkillParticleMapsLoader = true;
      }
   }

   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private static final Type LIST_TYPE = new TypeToken<List<InnateSkillParticleMapping>>() {}.getType();

   /**
    * Keyed by plain ResourceLocation rather than registry holders, so unlike the enchantment maps
    * it does not depend on the joined world's registry.
    */
   public static final Map<ResourceLocation, InnateSkillParticleEntry> INNATE_SKILL_PARTICLE_MAP = new HashMap<>();

   public static void loadConfigFromResource() {
      INNATE_SKILL_PARTICLE_MAP.clear();
      ResourceManager resourceManager = Minecraft.getInstance().getResourceManager();
      final String directoryPath = "innate_skill_particle_maps";

      try {
         final Map<ResourceLocation, Resource> resources = resourceManager.listResources(directoryPath, path -> path.getPath().endsWith(".json"));

         if (resources.isEmpty()) {
            EpicFightPOTB.LOGGER.info("No se encontraron archivos de parametrización para Innate Skill Particle Maps");
            return;
         }

         EpicFightPOTB.LOGGER.info("Cargando {} archivos de parametrización para Innate Skill Particle Maps:", resources.size());

         for (Map.Entry<ResourceLocation, Resource> entry : resources.entrySet()) {
            try {
               EpicFightPOTB.LOGGER.info(" - {}", entry.getKey());
               readConfigFromResource(entry.getValue(), entry.getKey());
            } catch (Exception e) {
               EpicFightPOTB.LOGGER.error("Error cargando archivo: {}", entry.getKey(), e);
            }
         }
      } catch (Exception e) {
         EpicFightPOTB.LOGGER.error("Error cargando configuración para Innate Skill Particle Maps", e);
      }
   }

   public static void readConfigFromResource(Resource resource, ResourceLocation resourceLocation) {
      try (Reader reader = new BufferedReader(new InputStreamReader(resource.open(), StandardCharsets.UTF_8))) {
         // A file looks like [{"item": "minecraft:diamond_sword", "particle": "minecraft:flame",
         // "amount": 2.0}], and an empty document gives null.
         List<InnateSkillParticleMapping> mappings = GSON.fromJson(reader, LIST_TYPE);
         if (mappings == null) {
            EpicFightPOTB.LOGGER.warn("El archivo JSON está vacío o mal formado: {}", resourceLocation);
            return;
         }

         for (InnateSkillParticleMapping mapping : mappings) {
            ResourceLocation itemId = ResourceLocation.tryParse(mapping.item);
            ResourceLocation particleId = ResourceLocation.tryParse(mapping.particle);

            // Only the particle is checked against a registry; the item id is stored as parsed,
            // with no check that such an item exists.
            if (itemId != null && particleId != null) {
               ParticleType<?> particle = BuiltInRegistries.PARTICLE_TYPE.get(particleId);
               // instanceof also rejects a null lookup result, so unknown particles and non-simple
               // particles both get the warning.
               if (particle instanceof SimpleParticleType) {
                  // Stores the original particle string, not the parsed id, and the amount without
                  // any range check. A later entry for the same item replaces an earlier one.
                  INNATE_SKILL_PARTICLE_MAP.put(itemId, new InnateSkillParticleEntry(mapping.particle, mapping.amount));
               } else {
                  EpicFightPOTB.LOGGER.warn("Partícula no encontrada o no es simple: {}", particleId);
               }
            } else {
               EpicFightPOTB.LOGGER.warn("Entrada inválida en {} -> item '{}' o particle '{}'", resourceLocation, mapping.item, mapping.particle);
            }
         }
      } catch (Exception e) {
         // This catch covers any exception, so a problem ends only the current file and is logged
         // here.
         EpicFightPOTB.LOGGER.error("Error al leer la configuración de innate skill particles", e);
      }
   }

   /**
    * Returns the same map that the public INNATE_SKILL_PARTICLE_MAP field already exposes
    * directly.
    */
   public static Map<ResourceLocation, InnateSkillParticleEntry> getInnateSkillParticleMap() {
      return INNATE_SKILL_PARTICLE_MAP;
   }

   public static class InnateSkillParticleMapping {
      public String item;
      public String particle;
      public float amount;

      public InnateSkillParticleMapping(String item, String particle, float amount) {
         this.item = item;
         this.particle = particle;
         this.amount = amount;
      }
   }

   /**
    * Keeps the id string and resolves it on each getInnateParticle call, so every call repeats the
    * registry lookup.
    */
   public record InnateSkillParticleEntry(String innateParticle, float innateAmount) {

      @Nullable
      public SimpleParticleType getInnateParticle() {
         // A null or empty string returns null before parsing, and an unparsable string or a
         // particle type that is not simple also ends as null.
         if (innateParticle == null || innateParticle.isEmpty()) return null;
         ResourceLocation resLoc = ResourceLocation.tryParse(innateParticle);
         ParticleType<?> type = resLoc != null ? BuiltInRegistries.PARTICLE_TYPE.get(resLoc) : null;
         return type instanceof SimpleParticleType ? (SimpleParticleType) type : null;
      }
   }

}
