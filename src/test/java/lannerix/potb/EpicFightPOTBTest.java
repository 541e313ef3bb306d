/*
 * Checks the mod's start-up: the seven particle types in the registry, the cached config value
 * after a start with no config file, and that loading a config file clamps its values into the
 * cache and that a later reload replaces them.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import example.ExampleHost;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

import lannerix.potb.config.POTBParticleConfigFile;
import lannerix.potb.system.registry.POTBRegistryParticleTypes;

class EpicFightPOTBTest {
    @Test
    void startRegistersTheSevenParticleTypesAndCachesTheConfig() {
        // The value is read just after the host started on an empty config folder, so 0.5 is the
        // cached base value when no file exists.
        assertEquals(0.5F, TestHost.BASE_VALUE_AFTER_START);
        for (String name : List.of("knockback_particle", "looting_particle", "unbreaking_particle", "fire_particle",
                "fire_particle_wind", "soul_fire_particle", "soul_fire_particle_wind")) {
            assertInstanceOf(SimpleParticleType.class, BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.fromNamespaceAndPath("epic_fight_potb", name)), name);
        }
        // assertSame shows that the registry object held by the mod and the registry entry are the
        // same instance.
        assertSame(POTBRegistryParticleTypes.FIRE_PARTICLE.get(), BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.fromNamespaceAndPath("epic_fight_potb", "fire_particle")));
    }

    @Test
    void configValuesAreClampedAndAReloadChangesTheCache() throws Exception {
        Path dir = TestHost.tempDir();
        // A base value of 5.0 and a lose rate of 0.01 are expected to come back as 1.0 and 0.1,
        // while 0.7 lies inside its range and stays as it is.
        Files.writeString(dir.resolve("epic_fight_potb-common.toml"),
                "[\"Particle Config\"]\nbaseParticleValue = 5.0\nloseParticleRate = 0.01\nfinalParticleRate = 0.7\n");
        try {
            ExampleHost.CONTAINER.loadConfigs(dir);
            assertEquals(1.0F, POTBParticleConfigFile.cacheBaseParticleValue);
            assertEquals(0.1F, POTBParticleConfigFile.cacheLoseParticleRate);
            assertEquals(0.7F, POTBParticleConfigFile.cacheFinalParticleRate);
        } finally {
            ExampleHost.CONTAINER.loadConfigs(TestHost.EMPTY_CONFIG);
        }
        assertEquals(0.5F, POTBParticleConfigFile.cacheBaseParticleValue);
    }
}
