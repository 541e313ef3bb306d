// NeoForge 21.1 / FML stand-in: config types.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * NeoForge also has CLIENT, SERVER and STARTUP types.
         */
        COMMON
    }
}
