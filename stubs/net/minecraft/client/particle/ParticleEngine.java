// Minecraft 1.21.1 stand-in: makes each spawned particle through its type's provider and keeps what it made (null for a type with no provider).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final Map<ParticleType<?>, List<Particle>> spawned = new LinkedHashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Empty sprite set here; Minecraft loads the type's sprites into it.
        providers.put(type, registration.create(new SpriteSet() {
        }));
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ClientLevel level, ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd);
        // Records every call, null included; Minecraft only keeps particles it made, to tick and
        // draw them.
        spawned.computeIfAbsent(options.getType(), type -> new ArrayList<>()).add(particle);
        return particle;
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
