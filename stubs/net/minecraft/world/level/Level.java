// Minecraft 1.21.1 stand-in: a level (server side unless it is a ClientLevel) and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class Level {
    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess();
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess;

    public Level(boolean isClientSide) {
        this(isClientSide, REGISTRY_ACCESS);
    }

    // A level of another world or server, with registries of its own.
    public Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        entity.onAddedToLevel();
    }

    public Entity getEntity(int id) {
        return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    }
}
