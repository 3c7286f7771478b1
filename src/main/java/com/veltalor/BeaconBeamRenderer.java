package com.veltalor;

import com.veltalor.mixin.client.FogRendererAccessor;
import com.veltalor.mixin.client.GameRendererAccessor;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10633;
import net.minecraft.class_11659;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_758;

/**
 * Registers a client-side world render event that tracks loaded beacons
 * and renders the rings with persistent fade effects,
 * plus a fake beam if the beacon is in an unloaded chunk.
 */
@Environment(EnvType.CLIENT)
public class BeaconBeamRenderer {

    /**
     * Hooks the end of the main world pass, so this runs once per rendered frame rather than once
     * per tick; fade speed is therefore frame-rate dependent.
     */
    public static void register() {
        WorldRenderEvents.END_MAIN.register(BeaconBeamRenderer::onWorldRender);
        // Leaving a world or server forgets its beacons, so none carries into the next world.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> BeaconMemory.clear());
    }

    private static void onWorldRender(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        // Scan for actually loaded beacons to refresh/add them
        for (class_2586 be : mc.field_1687.method_72019()) {
            if (be instanceof class_2580 beacon) {
                List<class_10633.class_2581> sections = beacon.method_10937();
                // A beacon with no beam segments is skipped, which also keeps count non-zero for
                // the divisions below.
                if (sections == null || sections.isEmpty()) continue;

                // Averages the beam segment colours channel by channel; e.g. two segments 0xFF0000
                // and 0x0000FF give r=127, g=0, b=127, so 0x7F007F. Integer division truncates.
                int r = 0, g = 0, b = 0;
                for (class_10633.class_2581 section : sections) {
                    int sectionColor = section.method_10944();
                    r += (sectionColor >> 16) & 0xFF;
                    g += (sectionColor >> 8) & 0xFF;
                    b += sectionColor & 0xFF;
                }
                int count = sections.size();
                r /= count;
                g /= count;
                b /= count;
                int color = (r << 16) | (g << 8) | b;

                // Called every frame for each loaded beacon, which keeps its entry active and its
                // colour current.
                BeaconMemory.addBeacon(beacon.method_11016(), color);
            }
        }

        // Rendering needs all three of these from the context; if any is missing nothing is drawn
        // this frame, though the memory updates above still happened.
        class_4587 poseStack = context.matrices();
        if (poseStack == null) return;

        class_11659 commandQueue = context.commandQueue();
        if (commandQueue == null) return;

        class_4597 bufferSource = context.consumers();
        if (bufferSource == null) return;

        class_4184 camera = mc.field_1773.method_19418();
        class_243 camPos = camera.method_19326();
        long gameTime = mc.field_1687.method_8510();
        float partialTick = mc.method_61966().method_60638();

        // Binds the fog renderer's empty buffer as shader fog so the rings and fake beams are
        // drawn without fog, even at distances well past the fog range.
        class_758 fogRenderer = ((GameRendererAccessor) mc.field_1773).getFogRenderer();
        GpuBuffer emptyBuffer = ((FogRendererAccessor) fogRenderer).getEmptyBuffer();
        GpuBufferSlice emptySlice = emptyBuffer.slice(0, class_758.field_60096);
        RenderSystem.setShaderFog(emptySlice);

        // Update fading/alpha and render for all tracked beacons
        float fadeSpeed = 0.05f; // Change alpha by 0.05 per frame

        // An explicit iterator is used so entries can be removed while looping without a
        // concurrent modification failure.
        Iterator<Map.Entry<class_2338, BeaconMemory.BeaconData>> it = BeaconMemory.getKnownBeacons().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, BeaconMemory.BeaconData> entry = it.next();
            class_2338 pos = entry.getKey();
            BeaconMemory.BeaconData data = entry.getValue();

            // If the chunk is loaded, verify the block entity is still a beacon
            // If it's unloaded, the active state is left unchanged
            if (mc.field_1687.method_8477(pos)) {
                class_2586 be = mc.field_1687.method_8321(pos);
                if (!(be instanceof class_2580)) {
                    // Once inactive, only addBeacon sets the flag back, which happens when the
                    // scan above finds a beacon there again.
                    data.active = false;
                }
            }

            if (data.active) {
                // Fade In
                data.alpha = Math.min(1.0f, data.alpha + fadeSpeed);
            } else {
                // Fade Out
                data.alpha -= fadeSpeed;
                // At 0.05 per frame a fully visible entry takes 20 frames to fade out; it is
                // removed as soon as alpha reaches zero or below.
                if (data.alpha <= 0.0f) {
                    it.remove();
                    continue; // Fully faded out, skip rendering and remove
                }
            }

            // --- Render the beacon ---
            // Beacon is not in a loaded chunk — render the fake beam
            if (!mc.field_1687.method_8477(pos)) {
                // Loaded beacons already draw their own beam, so the substitute is drawn only for
                // unloaded chunks.
                BeaconRingRenderer.renderFakeBeam(poseStack, bufferSource,
                    pos, camPos, data.color, data.alpha);
            }

            // Render ring arcs
            BeaconRingRenderer.renderRingsForBeacon(poseStack, bufferSource,
                pos, camPos, gameTime, partialTick, data.color,
                VeltaLorConfig.rings, data.alpha);
        }
    }
}
