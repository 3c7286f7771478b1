package net.minecraft;

/**
 * Stand-in for Minecraft's client play network handler (class_634): a type only.
 */
public class class_634 {
}
