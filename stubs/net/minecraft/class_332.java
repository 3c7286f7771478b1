package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's draw context (class_332): records a line for each fill and text
 * instead of drawing it.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Corners are recorded as given; the game's fill swaps reversed corners before drawing.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d %08x", x1, y1, x2, y2, color));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        drawn.add(String.format("text %s at %d,%d %06x", text, centerX, y, color));
    }
}
