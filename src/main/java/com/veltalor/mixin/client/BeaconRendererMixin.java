package com.veltalor.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_822;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Mixin to increase Minecraft's beam rendering limits and prevent culling.
 * Makes the beacon renderer's view distance 1,000,000.
 * Makes the beacon renderer always render, even off screen.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_822.class)
public class BeaconRendererMixin {

    /** Increases beam view distance */
    @Overwrite
    public int method_33893() {
        // The returned value replaces the game's own beam view distance for every beacon renderer.
        return 1_000_000;
    }

    /** Disables beacon culling so the beam is always rendered */
    @Overwrite
    public boolean method_3563() {
        // Always returning true keeps beacons rendering even when they are off screen.
        return true;
    }
}
