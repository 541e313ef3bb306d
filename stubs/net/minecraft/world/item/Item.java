// Minecraft 1.21.1 stand-in: an item.
package net.minecraft.world.item;

public class Item {
}
