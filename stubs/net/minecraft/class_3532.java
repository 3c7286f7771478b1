package net.minecraft;

/**
 * Stand-in for Minecraft's math helper (class_3532): a full turn in radians, cosine and sine.
 */
public class class_3532 {
    public static final float field_29846 = (float) (Math.PI * 2);

    /**
     * These are exact here; the game's sine and cosine read a lookup table.
     */
    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
