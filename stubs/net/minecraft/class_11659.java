package net.minecraft;

/**
 * Stand-in for Minecraft's render command queue (class_11659): a type only.
 */
public interface class_11659 {
}
