/*
 * Binds a key, B by default, and checks it at the end of every client tick, opening a fresh config
 * screen for each press the key reports.
 */
package com.veltalor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Registers a keybind to open the Beacon Ring configuration screen.
 * Default key: [B] (bound to "key.veltalor.openconfig")
 */
@Environment(EnvType.CLIENT)
public class BeaconConfigKeybind {

    public static class_304 openConfigKey;

    public static void register() {
        openConfigKey = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.veltalor.openconfig",
                GLFW.GLFW_KEY_B,
                class_304.class_11900.field_62556
            )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A while loop rather than an if consumes every press reported since the last tick, so
            // none carries over into the next tick.
            while (openConfigKey.method_1436()) {
                class_310.method_1551().method_1507(new BeaconConfigScreen());
            }
        });
    }
}
