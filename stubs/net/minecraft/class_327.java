package net.minecraft;

/**
 * Stand-in for Minecraft's text renderer (class_327): a type only.
 */
public class class_327 {
}
