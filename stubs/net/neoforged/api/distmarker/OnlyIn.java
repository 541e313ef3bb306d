// NeoForge 21.1 stand-in: marks a member that exists on one side only.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
