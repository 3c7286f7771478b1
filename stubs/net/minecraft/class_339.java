package net.minecraft;

/**
 * Stand-in for Minecraft's widget (class_339): position, size, message, tooltip and whether it is
 * active; it draws its box and message.
 */
public abstract class class_339 {
    public boolean field_22763 = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Every widget draws as a flat fill with its message centred, showing no tooltip on hover,
     * unlike the game, where each widget type draws itself.
     */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF404040 : 0xFF202020);
        graphics.method_25300(class_310.method_1551().field_1772, message.getString(),
            x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
