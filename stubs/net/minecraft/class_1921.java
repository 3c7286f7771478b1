/*
 * Layers here hold only a name, unlike the game's class, which also sets up render state for
 * drawing.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's render layer (class_1921): a name; nothing is drawn.
 */
public class class_1921 {
    private static final class_1921 LIGHTNING = new class_1921("lightning");
    private static final class_1921 DEBUG_QUADS = new class_1921("debug_quads");

    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23593() {
        return LIGHTNING;
    }

    public static class_1921 method_49042() {
        return DEBUG_QUADS;
    }

    @Override
    public String toString() {
        return name;
    }
}
