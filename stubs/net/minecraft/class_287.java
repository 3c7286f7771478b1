package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's buffer builder (class_287): records each vertex's position and ARGB
 * colour instead of uploading them.
 */
public class class_287 implements class_4588 {
    public final List<Vector3f> positions = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        positions.add(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        colors.add(alpha << 24 | red << 16 | green << 8 | blue);
        return this;
    }
}
