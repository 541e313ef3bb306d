// Example host: plays the loader and the game loop around the mod for one player, then prints what the client spawned.
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import lannerix.potb.EpicFightPOTB;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ExampleHost {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer("epic_fight_potb", MOD_BUS);

    public static void main(String[] args) throws IOException {
        List<String> names = new ArrayList<>(List.of(args));
        boolean innate = names.remove("--innate");
        if (names.isEmpty()) {
            System.err.println("usage: <item> [enchantment ...] [--innate]");
            System.exit(2);
        }
        start(Path.of("config"));

        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(names.get(0)));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + names.get(0));
        ItemStack stack = new ItemStack(item);
        Player player = join(stack);
        Registry<Enchantment> enchantments = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        for (String name : names.subList(1, names.size())) {
            stack.enchant(enchantments.getHolder(ResourceLocation.tryParse(name)).orElseThrow(() -> new IllegalArgumentException("Unknown enchantment: " + name)), 1);
        }
        if (innate) {
            SkillContainer container = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);
            container.setSkill(new Skill());
            container.setActivated(true);
        }

        Path packs = Path.of("resourcepacks");
        if (Files.isDirectory(packs)) {
            try (Stream<Path> folders = Files.list(packs)) {
                folders.filter(Files::isDirectory).sorted().forEach(Minecraft.getInstance().getResourceManager().packs::add);
            }
        }
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        for (int i = 0; i < 20; i++) tick(player);

        Map<String, List<Particle>> spawned = new TreeMap<>();
        Minecraft.getInstance().particleEngine.spawned.forEach((type, made) -> spawned.put(String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(type)), made));
        System.out.println("Particles spawned on the client in 20 ticks:");
        spawned.forEach((id, made) -> System.out.println("  " + id + " x" + made.size() + " -> " + (made.get(0) == null ? "no provider" : made.get(0).getClass().getSimpleName())));
        System.out.println("Innate counter on the client: " + Minecraft.getInstance().player.getPersistentData().getInt("lzm_epicfight.potb.casted.innate_skill"));
    }

    public static void start(Path configDir) {
        new EpicFightPOTB(MOD_BUS, CONTAINER, Dist.CLIENT);
        CONTAINER.loadConfigs(configDir);
        MOD_BUS.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
    }

    public static Player join(ItemStack stack) {
        Minecraft minecraft = Minecraft.getInstance();
        Level serverLevel = new Level(false);
        minecraft.level = new ClientLevel();
        Player player = new Player(serverLevel);
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.setId(player.getId());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        serverLevel.addFreshEntity(player);
        minecraft.level.addFreshEntity(minecraft.player);
        return player;
    }

    public static void tick(Player player) {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
