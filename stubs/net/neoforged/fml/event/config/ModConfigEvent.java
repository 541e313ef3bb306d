// NeoForge 21.1 / FML stand-in: posted on the mod bus when a config of the mod is loaded or reloaded.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public abstract class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
