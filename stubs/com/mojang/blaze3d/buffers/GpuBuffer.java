package com.mojang.blaze3d.buffers;

/**
 * Stand-in for Blaze3D's GPU buffer: its size only; no GPU memory is behind it.
 */
public class GpuBuffer {
    private final int size;

    public GpuBuffer(int size) {
        this.size = size;
    }

    public GpuBufferSlice slice(int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > size) {
            throw new IllegalArgumentException("slice " + offset + "+" + length + " of " + size);
        }
        return new GpuBufferSlice(this, offset, length);
    }
}
