// Minecraft 1.21.1 stand-in: the sprites of a particle type (nothing is drawn here).
package net.minecraft.client.particle;

public interface SpriteSet {
}
