package lannerix.potb.system.data;

import java.util.Collections;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

import lannerix.potb.system.json.AddEnchantmentParticleMaps;
import lannerix.potb.system.json.AddFireAspectParticleMaps;
import lannerix.potb.system.json.AddInnateSkillParticleMaps;

// Holds all particle cache
public class ParticleBladeCacheData {
    /**
     * Volatile so the unsynchronized checks in the getters see the write made inside the
     * synchronized initialize.
     */
    private static volatile boolean initialized = false;
    /**
     * Each map is a read-only view over the JSON loader's map, not a copy. Entries loaded later
     * still show through, but callers cannot modify them here.
     */
    private static Map<Holder<Enchantment>, SimpleParticleType> enchantCache;
    private static Map<Holder<Enchantment>, AddFireAspectParticleMaps.FireAspectParticleEntry> flameCache;
    private static Map<Holder<Enchantment>, AddFireAspectParticleMaps.FireAspectParticleEntry> InnateFlameCache;
    private static Map<ResourceLocation, AddInnateSkillParticleMaps.InnateSkillParticleEntry> innateParticleCache;

    // Method to initialize the Cache
    public static synchronized void initialize() {
        // Re-checked under the lock, so concurrent first calls build the views only once.
        if (!initialized) {
            //Read-only views of the modifiable maps in the JSON management classes
            enchantCache = Collections.unmodifiableMap(
                    AddEnchantmentParticleMaps.getEnchantmentParticleMap()
            );
            flameCache = Collections.unmodifiableMap(
                    AddFireAspectParticleMaps.getFlameParticleMap()
            );
            InnateFlameCache = Collections.unmodifiableMap(
                    AddFireAspectParticleMaps.getFlameInnateParticleMap()
            );

            //Read-only view #2
            innateParticleCache = Collections.unmodifiableMap(
                    AddInnateSkillParticleMaps.getInnateSkillParticleMap()
            );
            // Set last, so a getter that sees true also sees all four assigned maps.
            initialized = true;
        }
    }

    // Map getter for Enchant Particle Cache system
    public static Map<Holder<Enchantment>, SimpleParticleType> getEnchantCache() {
        // Lazy set-up: the first call from any getter builds all four views.
        if (!initialized) initialize();
        return enchantCache;
    }

    // Map getter for Flame Particle Cache system
    public static Map<Holder<Enchantment>, AddFireAspectParticleMaps.FireAspectParticleEntry> getFlameCache() {
        if (!initialized) initialize();
        return flameCache;
    }

    // Map getter for Flame on Innate Particle Cache system
    public static Map<Holder<Enchantment>, AddFireAspectParticleMaps.FireAspectParticleEntry> getInnateFlameCache() {
        if (!initialized) initialize();
        return InnateFlameCache;
    }

    // Map getter for Innate Skill Particle Cache system
    public static Map<ResourceLocation, AddInnateSkillParticleMaps.InnateSkillParticleEntry> getInnateParticleCache() {
        if (!initialized) initialize();
        return innateParticleCache;
    }

}
