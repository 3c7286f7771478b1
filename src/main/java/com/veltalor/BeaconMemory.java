package com.veltalor;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

/**
 * Tracks beacons for rendering, allowing the mod
 * to remember beacon locations and their colors even after
 * their chunk is unloaded.
 * Supports fade-in/fade-out transitions.
 */
@Environment(EnvType.CLIENT)
public class BeaconMemory {

    @Environment(EnvType.CLIENT)
    public static class BeaconData {
        public int color;
        public float alpha;
        public boolean active; // False once the beacon is gone; it then fades out
        
        public BeaconData(int color) {
            this.color = color;
            this.alpha = 0.0f; // Starts invisible, will fade in
            this.active = true;
        }
    }

    /**
     * A HashMap keyed by position, not thread-safe; it is only touched from the client render
     * thread and the screen code.
     */
    private static final Map<class_2338, BeaconData> knownBeacons = new HashMap<>();

    public static void addBeacon(class_2338 pos, int color) {
        BeaconData data = knownBeacons.get(pos);
        if (data == null) {
            // Stores an immutable copy of the position, since the caller's position may be a
            // mutable one that changes later.
            knownBeacons.put(pos.method_10062(), new BeaconData(color));
        } else {
            data.color = color;
            // A returning beacon keeps its current alpha and fades back in from there instead of
            // restarting at zero.
            data.active = true; // Mark as active so we don't fade it out
        }
    }

    public static Map<class_2338, BeaconData> getKnownBeacons() {
        return knownBeacons;
    }

    public static void clear() {
        knownBeacons.clear();
    }
}
