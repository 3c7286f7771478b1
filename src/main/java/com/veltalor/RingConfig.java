package com.veltalor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Configuration for a single decorative ring around a beacon.
 */
@Environment(EnvType.CLIENT)
public class RingConfig {
    /**
     * Offsets and radii are in blocks, measured from the beacon block's base and centre.
     */
    public float heightOffset;  // Height above the beacon block
    public float radius;        // Distance from beam center
    /**
     * Multiplies smoothTime, so speed 1 turns the ring one radian per second.
     */
    public float speed;         // Rotation speed multiplier
    public boolean clockwise;   // Rotation direction
    public boolean visible;     // True = render this ring, False = skip it

    public RingConfig(float heightOffset, float radius, float speed, boolean clockwise) {
        this.heightOffset = heightOffset;
        this.radius = radius;
        this.speed = speed;
        this.clockwise = clockwise;
        this.visible = true; // Rings are visible by default
    }

    /**
     * Returns a new array on every call, so callers may change rings without touching other
     * copies.
     */
    public static RingConfig[] createDefaults() {
        return new RingConfig[] {
            new RingConfig(175F, 50F,  1F,   true),
            new RingConfig(300F, 100F,  0.8f, false),
            new RingConfig(300F, 125F,  0.6f, true),
            new RingConfig(300F, 225F,  0.4f, false),
            new RingConfig(300F, 250F,  0.3f, true),
            new RingConfig(50F, 25F,  1.5f, false),
            new RingConfig(300F, 400F,  0.1f, false),
            new RingConfig(175F, 25F,  1.5f, false)
        };
    }
}
