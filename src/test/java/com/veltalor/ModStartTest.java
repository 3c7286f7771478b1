/*
 * These tests check the mod's startup wiring. They cover fabric.mod.json's Kotlin-adapter
 * entrypoints and mixin config, the greeting the common entrypoint logs to stderr, the key binding
 * and event hooks set up by client start, and the mixin config's class list with each mixin's
 * target. They also check that every method of the beam-reach mixin is an @Overwrite.
 */
package com.veltalor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veltalor.mixin.client.BeaconRendererMixin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_758;
import net.minecraft.class_822;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

class ModStartTest {

    @Test
    void fabricModJsonNamesBothKotlinEntrypointsAndTheCommonOneLogs() throws Exception {
        JsonObject mod = ExampleHost.json("/fabric.mod.json");
        JsonObject main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsJsonObject();
        JsonObject client = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsJsonObject();
        assertEquals("kotlin", main.get("adapter").getAsString());
        assertEquals("kotlin", client.get("adapter").getAsString());
        assertInstanceOf(ClientModInitializer.class, ExampleHost.entrypoint(client));
        assertEquals("beacon-range.mixins.json", mod.getAsJsonArray("mixins").get(0).getAsString());

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is redirected to capture the log line. The finally block restores it even if the
        // entrypoint throws.
        System.setErr(new PrintStream(log, true));
        try {
            ((ModInitializer) ExampleHost.entrypoint(main)).onInitialize();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("INFO beacon-range - Hello Fabric world!"), log.toString());
    }

    @Test
    void clientStartRegistersTheKeyAndHooksFramesAndTicks() throws Exception {
        ExampleHost.start();
        class_304 key = BeaconConfigKeybind.openConfigKey;
        assertTrue(KeyBindingHelper.registered.contains(key));
        assertEquals("key.veltalor.openconfig", key.translationKey);
        assertEquals(66, key.code);
        // Key code 66 is B.
        assertEquals(class_304.class_11900.field_62556, key.category);

        BeaconMemory.clear();
        ExampleHost.beacon(ExampleHost.newWorld(), 0, 64, 0, 0xFFFFFF);
        // The beacon is remembered only if client start hooked the frame event.
        ExampleHost.frame();
        assertEquals(1, BeaconMemory.getKnownBeacons().size());
        class_304.onKeyPressed(66);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        assertInstanceOf(BeaconConfigScreen.class, class_310.method_1551().field_1755);
    }

    @Test
    void mixinsConfigListsTheMixinsAndTheBeamReachIsOverwritten() throws Exception {
        JsonObject config = ExampleHost.json("/beacon-range.mixins.json");
        assertTrue(config.get("required").getAsBoolean());
        JsonArray client = config.getAsJsonArray("client");
        Class<?>[] targets = { class_822.class, class_758.class, class_757.class };
        for (int i = 0; i < client.size(); i++) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + client.get(i).getAsString());
            // The i-th listed mixin must target the i-th class of the targets array, so the order
            // in the config matters.
            assertArrayEquals(new Class<?>[] { targets[i] }, mixin.getAnnotation(Mixin.class).value());
        }
        BeaconRendererMixin reach = new BeaconRendererMixin();
        // The overwritten methods return the fixed values 1,000,000 and true.
        assertEquals(1_000_000, reach.method_33893());
        assertTrue(reach.method_3563());
        for (Method method : BeaconRendererMixin.class.getDeclaredMethods()) {
            // Every declared method must be an @Overwrite, so any added helper method fails this
            // test.
            assertTrue(method.isAnnotationPresent(Overwrite.class), method.getName());
        }
    }
}
