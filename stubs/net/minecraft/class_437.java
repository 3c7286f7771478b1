package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen (class_437): its title, size and widgets, which it draws; no
 * input handling.
 */
public abstract class class_437 {
    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    private class_310 client;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    /** Run by the client when it opens the screen. */
    public void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    /**
     * Adds only to the one children list, unlike the game's screen, which also tracks drawable and
     * selectable elements separately.
     */
    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_41843() {
        method_37067();
        method_25426();
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 child : children) child.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    public boolean method_25421() {
        return true;
    }
}
