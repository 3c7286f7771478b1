package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * Stand-in for Fabric API's world render context: what the host hands to a frame's listeners.
 */
public record WorldRenderContext(class_4587 matrices, class_11659 commandQueue, class_4597 consumers) {
}
