/*
 * Checks how the three resource map loaders read JSON from packs. Each test joins with fresh packs
 * through the test host, which reloads the maps, and then inspects the static map that each loader
 * exposes. The checks cover skipped bad entries, a fire map file without its innate section, item
 * ids kept without a registry check, and rereading on login with another world's enchantment
 * registry.
 */
package lannerix.potb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

import lannerix.potb.system.json.AddEnchantmentParticleMaps;
import lannerix.potb.system.json.AddFireAspectParticleMaps;
import lannerix.potb.system.json.AddInnateSkillParticleMaps;
import lannerix.potb.system.registry.POTBRegistryParticleTypes;

class ParticleMapsTest {
    @Test
    void enchantmentMapLoadsGoodEntriesSkipsUnknownIdsAndStopsAtANonSimpleParticle() {
        // a.json holds one good entry and three bad ones: an unknown enchantment, an unknown
        // particle and an enchantment string that is not an id. b.json maps mending to dust, which
        // is not a simple particle type, and only after that maps fire_aspect.
        TestHost.join(TestHost.stack("minecraft:stick"), TestHost.pack("enchantment_particle_maps/a.json", """
                [{"enchantment": "minecraft:sharpness", "particle": "minecraft:enchant"},
                 {"enchantment": "minecraft:no_such_enchantment", "particle": "minecraft:enchant"},
                 {"enchantment": "minecraft:mending", "particle": "epic_fight_potb:no_such_particle"},
                 {"enchantment": "Not An Id", "particle": "minecraft:enchant"}]""",
                "enchantment_particle_maps/b.json", """
                [{"enchantment": "minecraft:mending", "particle": "minecraft:dust"},
                 {"enchantment": "minecraft:fire_aspect", "particle": "minecraft:enchant"}]"""));
        // The map is keyed by enchantment holders, so the lookups below must use holders taken
        // from the registry.
        Map<Holder<Enchantment>, ?> map = AddEnchantmentParticleMaps.getEnchantmentParticleMap();
        assertEquals(ParticleTypes.ENCHANT, map.get(TestHost.enchantment("minecraft:sharpness")));
        // Neither pack names knockback, so this entry comes from outside the test packs.
        assertEquals(POTBRegistryParticleTypes.KNOCKBACK_PARTICLE.get(), map.get(TestHost.enchantment("minecraft:knockback")));
        // The test expects four entries in all, which shows that bad entries are skipped and that,
        // as the test name says, reading stops at the non-simple particle.
        assertEquals(4, map.size());
    }

    @Test
    void fireMapLoadsBothSectionsAndAFileWithoutInnateSection() {
        // The file has only a "normal" section. Its inner map gives "particle" and "particle_alt",
        // and the test reads "particle_alt" (flame) under the key true.
        TestHost.join(TestHost.stack("minecraft:stick"), TestHost.pack("fire_particle_maps/normal_only.json", """
                {"normal": {"minecraft:sharpness": {"particle": "minecraft:enchant", "particle_alt": "minecraft:flame"}}}"""));
        assertEquals(BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.withDefaultNamespace("flame")),
                AddFireAspectParticleMaps.getFlameParticleMap().get(TestHost.enchantment("minecraft:sharpness")).get(true));
        // The innate map still holds fire_aspect mapped to the soul-fire wind particle under true,
        // and its size of 1 shows that a file without an innate section adds nothing to it.
        assertEquals(POTBRegistryParticleTypes.SOUL_FIRE_PARTICLE_WIND.get(),
                AddFireAspectParticleMaps.getFlameInnateParticleMap().get(TestHost.enchantment("minecraft:fire_aspect")).get(true));
        assertEquals(1, AddFireAspectParticleMaps.getFlameInnateParticleMap().size());
    }

    @Test
    void innateMapKeepsItemIdsUncheckedAndSkipsParticlesThatAreNotSimple() {
        // Five entries: a valid one with amount 0.5, an unknown item, an entry with no amount,
        // dust (not a simple type) and an unknown particle.
        TestHost.join(TestHost.stack("minecraft:stick"), TestHost.pack("innate_skill_particle_maps/a.json", """
                [{"item": "minecraft:diamond_sword", "particle": "epic_fight_potb:looting_particle", "amount": 0.5},
                 {"item": "minecraft:no_such_item", "particle": "minecraft:enchant", "amount": 1},
                 {"item": "minecraft:stick", "particle": "minecraft:enchant"},
                 {"item": "minecraft:iron_sword", "particle": "minecraft:dust", "amount": 1},
                 {"item": "minecraft:netherite_sword", "particle": "minecraft:no_such_particle", "amount": 1}]"""));
        Map<ResourceLocation, AddInnateSkillParticleMaps.InnateSkillParticleEntry> map = AddInnateSkillParticleMaps.getInnateSkillParticleMap();
        assertEquals(POTBRegistryParticleTypes.LOOTING_PARTICLE.get(), map.get(ResourceLocation.tryParse("minecraft:diamond_sword")).getInnateParticle());
        assertEquals(0.5F, map.get(ResourceLocation.tryParse("minecraft:diamond_sword")).innateAmount());
        // A missing "amount" is read as 0.
        assertEquals(0F, map.get(ResourceLocation.tryParse("minecraft:stick")).innateAmount());
        assertFalse(map.containsKey(ResourceLocation.tryParse("minecraft:iron_sword")));
        assertNull(map.get(ResourceLocation.tryParse("minecraft:netherite_sword")));
        // The three entries kept are diamond_sword, no_such_item and stick, so unknown item ids
        // stay in the map.
        assertEquals(3, map.size());
    }

    @Test
    void aLoginToAnotherWorldReadsTheMapsWithThatWorldsEnchantments() {
        TestHost.join(TestHost.stack("minecraft:stick"));
        // The first login reads the maps against the level that join set up.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        // The level is then replaced by one with a new registry access, whose enchantment holders
        // are other objects.
        Minecraft.getInstance().level = new ClientLevel(new RegistryAccess());
        // A second login must rebuild both maps, or the holder lookups against the new registry
        // below would miss.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        Registry<Enchantment> enchantments = Minecraft.getInstance().level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        assertEquals(POTBRegistryParticleTypes.KNOCKBACK_PARTICLE.get(),
                AddEnchantmentParticleMaps.getEnchantmentParticleMap().get(enchantments.getHolder(ResourceLocation.tryParse("minecraft:knockback")).orElseThrow()));
        assertNotNull(AddFireAspectParticleMaps.getFlameParticleMap().get(enchantments.getHolder(ResourceLocation.tryParse("minecraft:fire_aspect")).orElseThrow()));
    }
}
