package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.veltalor.mixin.client.FogRendererAccessor;

/**
 * Stand-in for Minecraft's fog renderer (class_758): its empty fog buffer. In the game, Mixin
 * makes the class implement FogRendererAccessor; this stand-in implements it itself.
 */
public class class_758 implements FogRendererAccessor {
    /** Size in bytes of one fog uniform block. */
    public static final int field_60096 = 48;

    private final GpuBuffer field_60097 = new GpuBuffer(field_60096);

    @Override
    public GpuBuffer getEmptyBuffer() {
        return field_60097;
    }
}
