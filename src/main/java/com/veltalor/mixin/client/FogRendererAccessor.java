/*
 * Mixin accessor that lets other code read the field_60097 GpuBuffer of a class_758 instance cast
 * to this interface.
 */
package com.veltalor.mixin.client;

import com.mojang.blaze3d.buffers.GpuBuffer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public interface FogRendererAccessor {
    @Accessor("field_60097")
    GpuBuffer getEmptyBuffer();
}
