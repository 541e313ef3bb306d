// Minecraft 1.21.1 stand-in: lists assets/<namespace>/<folder>/... from the classpath, then from each resource pack folder given; a later pack wins.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public final List<Path> packs = new ArrayList<>();

    public Map<ResourceLocation, Resource> listResources(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("assets"))) {
                // Classpath jars are skipped here; the game's resource manager also reads assets
                // packed in jars.
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent());
            }
            roots.addAll(packs);
            for (Path root : roots) {
                Path assets = root.resolve("assets");
                if (!Files.isDirectory(assets)) continue;
                try (Stream<Path> namespaces = Files.list(assets)) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            files.filter(Files::isRegularFile).forEach(file -> {
                                String path = namespace.relativize(file).toString().replace('\\', '/');
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path);
                                if (filter.test(id)) found.put(id, new Resource(file));
                            });
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
