package net.minecraft;

/**
 * Stand-in for Minecraft's render tick counter (class_9779): the fraction of a tick passed since
 * the last one, which the host sets.
 */
public class class_9779 {
    public float tickProgress;

    public float method_60638() {
        return tickProgress;
    }
}
