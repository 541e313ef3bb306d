// Minecraft 1.21.1 stand-in: an enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
