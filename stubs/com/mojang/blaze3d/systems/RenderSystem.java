package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

/**
 * Stand-in for Blaze3D's render system: keeps the slice bound as shader fog.
 */
public class RenderSystem {
    private static GpuBufferSlice shaderFog;

    public static void setShaderFog(GpuBufferSlice fog) {
        shaderFog = fog;
    }

    public static GpuBufferSlice getShaderFog() {
        return shaderFog;
    }
}
