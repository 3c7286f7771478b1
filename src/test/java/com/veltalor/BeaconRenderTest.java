package com.veltalor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.veltalor.mixin.client.FogRendererAccessor;
import com.veltalor.mixin.client.GameRendererAccessor;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_287;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BeaconRenderTest {
    private class_638 world;

    @BeforeEach
    void startInANewWorld() throws Exception {
        ExampleHost.start();
        // Remembered beacons would otherwise carry over from earlier tests, because the memory is
        // static.
        BeaconMemory.clear();
        // Some tests replace the ring array, so the defaults are restored before each test.
        VeltaLorConfig.rings = RingConfig.createDefaults();
        world = ExampleHost.newWorld();
    }

    private static class_287 solid() {
        // Each call draws a new frame. It returns null when nothing was drawn on the debug-quads
        // layer.
        return ExampleHost.frame().buffers.get(BeaconRenderTypes.getRingSolid());
    }

    private static float radius(Vector3f p) {
        // The camera sits at x 0, z 0, so a beacon at block 8, 8 has its centre at 8.5, 8.5 in
        // camera-relative coordinates.
        return (float) Math.hypot(p.x - 8.5, p.z - 8.5);
    }

    @Test
    void loadedBeaconsAreRememberedWithTheirColourAveragedByChannel() {
        class_2338 pos = ExampleHost.beacon(world, 8, 64, 8, 0xFF0000, 0x0000FF);
        ExampleHost.beacon(world, 40, 64, 8);
        ExampleHost.frame();
        assertEquals(Set.of(pos), BeaconMemory.getKnownBeacons().keySet());
        // Each channel is averaged with integer division: red (255 + 0) / 2 = 127 = 0x7F, and
        // likewise blue, which gives 0x7F007F.
        assertEquals(0x7F007F, BeaconMemory.getKnownBeacons().get(pos).color);

        // The beacon at x 40 has no beam segments and is never remembered. Unloading the first
        // beacon's chunk must keep that beacon.
        world.setChunkLoaded(0, 0, false);
        ExampleHost.frame();
        assertEquals(Set.of(pos), BeaconMemory.getKnownBeacons().keySet());
    }

    @Test
    void beaconsFadeInFadeOutAndReturnFromTheirCurrentAlpha() {
        class_2338 pos = ExampleHost.beacon(world, 8, 64, 8, 0xFFFFFF);
        ExampleHost.frame();
        BeaconMemory.BeaconData data = BeaconMemory.getKnownBeacons().get(pos);
        // Alpha rises by 0.05 a frame, so 20 frames reach 1. The extra 5 frames show that it stops
        // at 1.
        assertEquals(0.05f, data.alpha, 1e-4f);
        for (int i = 0; i < 25; i++) ExampleHost.frame();
        assertEquals(1f, data.alpha);

        world.removeBlockEntity(pos);
        ExampleHost.frame();
        int maxAlpha = solid().colors.stream().mapToInt(c -> c >>> 24).max().orElseThrow();
        // One frame after removal, alpha drops from 1 to 0.9. The drawn alpha byte is (int)(255 ×
        // 0.9) = 229.
        assertEquals(0.9f, data.alpha, 1e-4f);
        assertEquals((int) (255 * 0.9f), maxAlpha);

        ExampleHost.beacon(world, 8, 64, 8, 0xFFFFFF);
        ExampleHost.frame();
        // When the beacon is placed again, it climbs from its current 0.9 to 0.95 instead of
        // restarting at 0.05.
        assertEquals(0.95f, data.alpha, 1e-4f);

        world.removeBlockEntity(pos);
        // The beacon must still be known after 18 frames and forgotten within two more.
        for (int i = 0; i < 18; i++) ExampleHost.frame();
        assertTrue(BeaconMemory.getKnownBeacons().containsKey(pos));
        for (int i = 0; i < 2; i++) ExampleHost.frame();
        assertFalse(BeaconMemory.getKnownBeacons().containsKey(pos));
    }

    @Test
    void visibleRingsAreDrawnAtTheirHeightAndRadiusInTheBeaconsColour() {
        RingConfig hidden = new RingConfig(50, 20, 1, true);
        hidden.visible = false;
        // The constructor arguments are height, radius, speed and direction. The hidden ring must
        // add no vertices.
        VeltaLorConfig.rings = new RingConfig[] { new RingConfig(200, 75, 0.5f, true), hidden };
        ExampleHost.beacon(world, 8, 64, 8, 0xFF8000);
        class_287 ring = solid();
        // The ring has 128 segments of 4 quads, and each quad has 4 vertices.
        assertEquals(128 * 4 * 4, ring.positions.size());
        for (Vector3f p : ring.positions) {
            // Positions are camera-relative: beacon y 64 + height 200 − camera y 80 = 184. The
            // tolerance allows for the band's thickness.
            assertEquals(64 + 200 - 80, p.y, 0.41f);
            assertEquals(75, radius(p), 0.76f);
        }
        for (int color : ring.colors) {
            // Green must be half of red, which keeps 0xFF8000's hue whatever brightness is
            // applied. Blue stays 0.
            assertEquals((color >> 16 & 0xFF) / 2, color >> 8 & 0xFF, 1);
            assertEquals(0, color & 0xFF);
        }
        // With no shader pack, nothing is drawn on the glow layer.
        assertNull(ExampleHost.frame().buffers.get(BeaconRenderTypes.getRingGlow()));
    }

    /** The first segment of the bright arc: the solid pass draws 16 vertices a segment. */
    private int arcStart(RingConfig ring) {
        VeltaLorConfig.rings = new RingConfig[] { ring };
        List<Integer> colors = solid().colors;
        for (int i = 0; i < 128; i++) {
            // A segment starts the bright arc when its first vertex's red is above 100 and the
            // previous segment's is not. floorMod makes segment 0 compare with segment 127.
            if ((colors.get(16 * Math.floorMod(i - 1, 128)) >> 16 & 0xFF) < 100 && (colors.get(16 * i) >> 16 & 0xFF) > 100) return i;
        }
        return -1;
    }

    @Test
    void brightArcTurnsWithGameTimeBySpeedAndDirection() {
        ExampleHost.beacon(world, 8, 64, 8, 0xFFFFFF);
        assertEquals(0, arcStart(new RingConfig(0, 10, 1, true)));
        world.setTime(40);
        // At game time 40, a speed-1 clockwise ring has turned 40 segments.
        assertEquals(40, arcStart(new RingConfig(0, 10, 1, true)));
        assertEquals(87, arcStart(new RingConfig(0, 10, 1, false)));
        assertEquals(81, arcStart(new RingConfig(0, 10, 2, true)));
    }

    @Test
    void glowPassDrawsTheWiderArcOnlyWhileAShaderPackIsInUse() {
        VeltaLorConfig.rings = new RingConfig[] { new RingConfig(0, 10, 1, true) };
        ExampleHost.beacon(world, 8, 64, 8, 0xFFFFFF);
        // Iris being loaded is not enough: the shader pack must also be in use.
        FabricLoader.getInstance().addMod("iris");
        assertNull(ExampleHost.frame().buffers.get(BeaconRenderTypes.getRingGlow()));

        IrisApi.getInstance().setShaderPackInUse(true);
        // The finally block clears the static shader flag so that later tests draw without glow.
        try {
            class_287 glow = ExampleHost.frame().buffers.get(BeaconRenderTypes.getRingGlow());
            // The glow arc covers 38 of the 128 segments, at 16 vertices each.
            assertEquals(38 * 4 * 4, glow.positions.size());
            // The glow's outer edge lies 0.9 beyond the ring band's outer edge, which is 0.75 out
            // from radius 10.
            assertEquals(10 + 0.75f + 0.9f, glow.positions.stream().map(BeaconRenderTest::radius).max(Float::compare).orElseThrow(), 1e-3f);
        } finally {
            IrisApi.getInstance().setShaderPackInUse(false);
        }
    }

    @Test
    void onlyABeaconInAnUnloadedChunkGetsTheSubstituteBeam() {
        ExampleHost.beacon(world, 8, 64, 8, 0x00FF00);
        // While the chunk is loaded, nothing is drawn on the lightning layer.
        assertNull(ExampleHost.frame().buffers.get(class_1921.method_23593()));

        world.setChunkLoaded(0, 0, false);
        class_287 beam = ExampleHost.frame().buffers.get(class_1921.method_23593());
        // The beam is 8 quads of 4 vertices.
        assertEquals(8 * 4, beam.positions.size());
        // The top reaches 2048 above the beacon, given relative to camera y 80.
        assertEquals(64 + 2048 - 80, beam.positions.stream().map(p -> p.y).max(Float::compare).orElseThrow());
    }

    @Test
    void theFogRenderersEmptyBufferIsBoundAsShaderFog() {
        // Fog is cleared first, so that the assertion proves the frame itself bound the buffer.
        RenderSystem.setShaderFog(null);
        ExampleHost.frame();
        class_758 fog = ((GameRendererAccessor) class_310.method_1551().field_1773).getFogRenderer();
        GpuBufferSlice bound = RenderSystem.getShaderFog();
        assertSame(((FogRendererAccessor) fog).getEmptyBuffer(), bound.buffer());
        assertEquals(class_758.field_60096, bound.length());
    }

    @Test
    void leavingTheWorldForgetsItsBeacons() {
        ExampleHost.beacon(world, 8, 64, 8, 0xFFFFFF);
        ExampleHost.frame();
        world.setChunkLoaded(0, 0, false);
        // Disconnecting must also drop beacons kept only from unloaded chunks.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());
        assertTrue(BeaconMemory.getKnownBeacons().isEmpty());
        ExampleHost.newWorld();
        // A world joined afterwards must draw nothing from memory.
        assertTrue(ExampleHost.frame().buffers.isEmpty());
    }
}
