package net.minecraft;

/**
 * Stand-in for Minecraft's client (class_310), not the game: holds the world, game renderer,
 * text renderer and open screen that the mod reads; the host sets the world.
 */
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_9779 tickCounter = new class_9779();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    /**
     * Opens a screen, initialised with this client and the scaled window size (427 x 240, an
     * 854 x 480 window at scale 2); null closes the open one.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }
}
