package com.mojang.blaze3d.buffers;

/**
 * Stand-in for Blaze3D's buffer slice: a buffer, an offset and a length.
 */
public record GpuBufferSlice(GpuBuffer buffer, int offset, int length) {
}
