package net.minecraft;

/**
 * Stand-in for Minecraft's beacon block entity renderer (class_822): a type only, the target of
 * BeaconRendererMixin.
 */
public class class_822 {
}
