/*
 * Shared fixture for the tests. Its static block starts the example host once on an empty config
 * folder and records the cached base value. join sets up the client's resource packs, joins a
 * player and reloads the three particle maps, so each test starts from its own packs and an empty
 * record of spawns. The other helpers build enchanted stacks, enchantment holders and pack
 * folders, and count spawns by particle id.
 */
package lannerix.potb;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import lannerix.potb.config.POTBParticleConfigFile;
import lannerix.potb.system.json.AddEnchantmentParticleMaps;
import lannerix.potb.system.json.AddFireAspectParticleMaps;
import lannerix.potb.system.json.AddInnateSkillParticleMaps;

// Boots the mod once per test run as the example host does, and gives each test a fresh client.
final class TestHost {
    /**
     * Created before the static block runs, so the host start sees an existing folder that holds
     * no config file.
     */
    static final Path EMPTY_CONFIG = tempDir();
    static final float BASE_VALUE_AFTER_START;

    static {
        ExampleHost.start(EMPTY_CONFIG);
        // Captured straight after start, before any test loads another config, so the value is the
        // default.
        BASE_VALUE_AFTER_START = POTBParticleConfigFile.cacheBaseParticleValue;
    }

    static Path tempDir() {
        try {
            return Files.createTempDirectory("potb");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A server and a client copy of a player holding the stack, with only these packs and the maps read anew.
    static Player join(ItemStack stack, Path... packs) {
        Minecraft minecraft = Minecraft.getInstance();
        // The pack list is cleared first so that a previous test's packs cannot leak in, and a
        // call with no packs leaves the client with none.
        minecraft.getResourceManager().packs.clear();
        minecraft.getResourceManager().packs.addAll(List.of(packs));
        Player player = ExampleHost.join(stack);
        // The maps are reloaded after the join, so they read the packs just set and the level that
        // the join created.
        AddEnchantmentParticleMaps.loadConfigFromResource();
        AddFireAspectParticleMaps.loadConfigFromResource();
        AddInnateSkillParticleMaps.loadConfigFromResource();
        // Clearing the record after the join and the map reload makes spawn counts cover only what
        // the test does next.
        minecraft.particleEngine.spawned.clear();
        return player;
    }

    static ItemStack stack(String item, String... enchantments) {
        // The item id goes through ResourceLocation.tryParse and a registry lookup.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(item)));
        for (String id : enchantments) {
            // Each listed enchantment is applied at level 1.
            stack.enchant(enchantment(id), 1);
        }
        return stack;
    }

    static Holder<Enchantment> enchantment(String id) {
        // Holders come from a fresh Level's registry access, and orElseThrow makes an unknown id
        // fail at once.
        return new Level(false).registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ResourceLocation.tryParse(id)).orElseThrow();
    }

    // A resource pack folder with each (path under assets/epic_fight_potb/, content) pair.
    static Path pack(String... pathsAndContents) {
        Path root = tempDir();
        try {
            // Arguments come in pairs, so an odd count throws ArrayIndexOutOfBoundsException when
            // it reads the missing content.
            for (int i = 0; i < pathsAndContents.length; i += 2) {
                Path file = root.resolve("assets/epic_fight_potb/" + pathsAndContents[i]);
                // Parent folders are created first, because paths may be nested, for example
                // enchantment_particle_maps/a.json.
                Files.createDirectories(file.getParent());
                Files.writeString(file, pathsAndContents[i + 1]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return root;
    }

    static int spawned(String particle) {
        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.tryParse(particle));
        // getOrDefault with an empty list makes a type that never spawned count as 0 instead of
        // throwing.
        return Minecraft.getInstance().particleEngine.spawned.getOrDefault(type, List.of()).size();
    }

    static PlayerPatch<?> patch(Player player) {
        // Looks up the player's patch through the capability, and the tests use it to set skills,
        // animations and off-hand validity.
        return EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
    }
}
