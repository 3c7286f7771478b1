package com.veltalor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10633;
import net.minecraft.class_11659;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2580;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;

/**
 * Example host: does the game's part, with the stand-ins in stubs/, so the mod can be started and
 * seen working here. It starts the mod from fabric.mod.json as Fabric Loader does, builds a world
 * with two beacons, draws frames, presses B and breaks a beacon, and prints what the mod drew.
 */
public class ExampleHost {
    private static boolean started;

    /** Runs each entrypoint of fabric.mod.json, once, as Fabric Loader does at game start. */
    static synchronized void start() throws Exception {
        // Entrypoints run once per JVM: a second run would register each listener again, and
        // events would call it twice.
        if (started) return;
        started = true;
        JsonObject mod = json("/fabric.mod.json");
        // Marks the mod's own id as loaded, as Fabric Loader does.
        FabricLoader.getInstance().addMod(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // All main entrypoints run before any client one.
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) entrypoint(entry)).onInitialize();
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) entrypoint(entry)).onInitializeClient();
        }
    }

    static JsonObject json(String resource) throws Exception {
        // A missing resource gives a null stream, and InputStreamReader throws
        // NullPointerException on it.
        try (Reader in = new InputStreamReader(ExampleHost.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The kotlin adapter's way: a Kotlin object's single INSTANCE. */
    static Object entrypoint(JsonElement entry) throws Exception {
        // The named class must have a public static INSTANCE field, else NoSuchFieldException.
        return Class.forName(entry.getAsJsonObject().get("value").getAsString()).getField("INSTANCE").get(null);
    }

    /** A new client joined to an empty world, its camera at 0, 80, 0. */
    static class_638 newWorld() {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        // Drawn positions are relative to this camera, so tests subtract 80 from world heights.
        client.field_1773.method_19418().setPos(new class_243(0, 80, 0));
        return client.field_1687;
    }

    /** Places a beacon with beam segments of these colours, its chunk loaded. */
    static class_2338 beacon(class_638 world, int x, int y, int z, Integer... colors) {
        class_2338 pos = new class_2338(x, y, z);
        // Chunk coordinates are block coordinates >> 4: 300 >> 4 = 18 and 40 >> 4 = 2; the shift
        // floors negatives, so -1 >> 4 = -1.
        world.setChunkLoaded(x >> 4, z >> 4, true);
        // With no colours the beacon has an empty segment list.
        world.addBlockEntity(new class_2580(pos, Arrays.stream(colors).map(class_10633.class_2581::new).toList()));
        return pos;
    }

    /** Draws one frame: fires END_MAIN with consumers that record what each layer receives. */
    static class_4597.class_4598 frame() {
        class_4597.class_4598 consumers = new class_4597.class_4598();
        // Fresh consumers each frame, so a layer missing from buffers drew nothing this frame.
        WorldRenderEvents.END_MAIN.invoker().endMain(new WorldRenderContext(new class_4587(), new class_11659() {}, consumers));
        return consumers;
    }

    /** Draws frames, a game tick each, and prints what the mod remembers and drew in the last. */
    static void frames(String title, int count) {
        class_638 world = class_310.method_1551().field_1687;
        // count must be at least 1: the printout reads the last frame's consumers.
        class_4597.class_4598 consumers = null;
        for (int i = 0; i < count; i++) {
            // Game time advances one tick before each frame; frame() alone leaves it unchanged.
            world.setTime(world.method_8510() + 1);
            consumers = frame();
        }
        System.out.println(title + ":");
        BeaconMemory.getKnownBeacons().forEach((pos, data) -> System.out.printf("  beacon %d %d %d colour %06X alpha %.2f %s%n",
            pos.method_10263(), pos.method_10264(), pos.method_10260(), data.color, data.alpha,
            world.method_8477(pos) ? "loaded" : "unloaded"));
        // Four vertices a quad.
        consumers.buffers.forEach((layer, buffer) -> System.out.printf("  %s: %d quads%n", layer, buffer.positions.size() / 4));
    }

    public static void main(String[] args) throws Exception {
        start();
        class_638 world = newWorld();
        class_2338 near = beacon(world, 8, 64, 8, 0xFF0000, 0x0000FF);
        class_2338 far = beacon(world, 300, 70, 40, 0x00FF00);
        frames("after 5 frames", 5);
        world.setChunkLoaded(far.method_10263() >> 4, far.method_10260() >> 4, false);
        frames("far chunk unloaded, after 20 more frames", 20);

        class_310 client = class_310.method_1551();
        class_304.onKeyPressed(66);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        System.out.println("pressed B: screen open is " + (client.field_1755 == null ? "none" : client.field_1755.method_25440().getString()));
        client.method_1507(null);

        world.removeBlockEntity(near);
        for (int frame = 5; BeaconMemory.getKnownBeacons().containsKey(near); frame += 5) {
            frames("near beacon broken, after " + frame + " frames", 5);
        }
        System.out.println("near beacon forgotten");
    }
}
