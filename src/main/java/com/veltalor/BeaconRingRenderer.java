/*
 * Draws animated rings and a tall square beam around a beacon position using flat-colored quads.
 * renderRingsForBeacon turns the game clock into a rotation angle for each visible RingConfig. It
 * then calls renderRingLayer once for a solid layer, and a second time for a wider glow layer when
 * BeaconRenderTypes reports shaders active. renderRingLayer builds each ring from 128 segments and
 * brightens the run of segments inside a moving highlighted arc, while renderFakeBeam draws a
 * square core inside a wider translucent shell. Both translate to the beacon block's centre
 * relative to cameraPos inside their own poseStack level and emit all geometry through quad.
 */
package com.veltalor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/**
 * Handles rotating donut rings around beacons and the fake beam extension.
 * 
 * Rings can be hidden by setting visible = false.
 */
@Environment(EnvType.CLIENT)
public class BeaconRingRenderer {
    
    /**
     * Number of equal slices per ring; it is also the modulus for arc positions, so the
     * highlighted arc can start on any of these slices.
     */
    private static final int RING_SEGMENTS = 128;
    /**
     * Share of the ring the highlight covers: (int)(128 * 0.30f) gives 38 segments.
     */
    private static final float ARC_FRACTION = 0.30f;
    private static final float RING_HEIGHT = 0.8f;
    /**
     * Radial thickness of the tube, so a ring spans radius ± 0.75 before any glow widening.
     */
    private static final float RING_TUBE_WIDTH = 1.5f;
    
    public static void renderRingsForBeacon(class_4587 poseStack, class_4597 bufferSource, 
            class_2338 beaconPos, class_243 cameraPos, long gameTime, float partialTick, 
            int beamColor, RingConfig[] rings, float alphaMultiplier) {
        // Game ticks plus the partial tick give a smooth clock that advances 0.05 per tick, so 20
        // ticks add 1.0 before speed and direction scale it.
        float smoothTime = (gameTime + partialTick) * 0.05f;
        // Shaders mode: render solid + glow layers
        // Vanilla mode: only solid layer
        boolean shaders = BeaconRenderTypes.areShadersActive();
        
        for (RingConfig ring : rings) {
            if (!ring.visible) continue;
            
            // Counter-clockwise rings get a negative angle, which renderRingLayer wraps back into
            // the 0..1 range of a lap.
            float directionMult = ring.clockwise ? 1.0f : -1.0f;
            float rotationAngle = smoothTime * ring.speed * directionMult;
            
            // The solid layer is always drawn, and the glow pass reuses the same angle so its
            // highlight lines up with the solid arc.
            renderRingLayer(poseStack, bufferSource, beaconPos, cameraPos, ring.heightOffset, ring.radius, 
                rotationAngle, beamColor, false, alphaMultiplier);
            if (shaders) {
                renderRingLayer(poseStack, bufferSource, beaconPos, cameraPos, ring.heightOffset, ring.radius, 
                    rotationAngle, beamColor, true, alphaMultiplier);
            }
        }
    }
    
    /**
     * Draws one full ring of 128 segments, either solid (every segment, dim outside the arc) or
     * glow (arc segments only, on a wider and taller tube).
     */
    private static void renderRingLayer(class_4587 poseStack, class_4597 bufferSource, 
            class_2338 beaconPos, class_243 cameraPos, float heightOffset, float radius, float rotationAngle, 
            int color, boolean glowLayer, float alphaMultiplier) {
        poseStack.method_22903();
        
        // Moves the origin to the horizontal centre of the beacon block, heightOffset above its
        // base and relative to the camera, so the vertex coordinates below are ring-local.
        poseStack.method_22904(
            beaconPos.method_10263() + 0.5 - cameraPos.field_1352,
            beaconPos.method_10264() + heightOffset - cameraPos.field_1351,
            beaconPos.method_10260() + 0.5 - cameraPos.field_1350
        );
        
        // The glow tube is widened by this amount on each side and made 0.4 taller in total, so
        // its half-height is 0.6 against 0.4 for the solid tube.
        float glowExpand = glowLayer ? 0.90000004f : 0f;
        float glowHeightExpand = glowLayer ? 0.4f : 0f;
        
        class_4588 consumer = bufferSource.method_73477(
            glowLayer ? BeaconRenderTypes.getRingGlow() : BeaconRenderTypes.getRingSolid()
        );
        class_4587.class_4665 pose = poseStack.method_23760();
        Matrix4f matrix = pose.method_23761();
        
        // Only the low 24 bits of color are read: 0xFF8040 gives r=255, g=128, b=64, and any top
        // byte is ignored.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        
        // Highlighted arc that travels around the ring as it rotates
        int arcSegments = (int)(RING_SEGMENTS * ARC_FRACTION);
        // Dividing by the same constant that spans the segment angles turns the rotation angle
        // into a fraction of one lap; Java's % keeps the sign, so -0.25 is moved to 0.75, which
        // gives arcStart 96.
        float arcOffset = (rotationAngle / class_3532.field_29846) % 1.0f;
        if (arcOffset < 0) arcOffset += 1.0f;
        int arcStart = (int)(arcOffset * RING_SEGMENTS);
        
        float innerRadius = radius - RING_TUBE_WIDTH / 2 - glowExpand;
        float outerRadius = radius + RING_TUBE_WIDTH / 2 + glowExpand;
        float halfH = (RING_HEIGHT + glowHeightExpand) / 2;
        
        for (int i = 0; i < RING_SEGMENTS; i++) {
            float angle1 = (i / (float) RING_SEGMENTS) * class_3532.field_29846;
            float angle2 = ((i + 1) / (float) RING_SEGMENTS) * class_3532.field_29846;
            
            float cos1 = class_3532.method_15362(angle1), sin1 = class_3532.method_15374(angle1);
            float cos2 = class_3532.method_15362(angle2), sin2 = class_3532.method_15374(angle2);
            
            // Counts this segment forward from arcStart, wrapped into 0..127; for example, i=5
            // with arcStart=100 gives 33, which lies inside the 38-segment arc.
            int segIndex = ((i - arcStart) % RING_SEGMENTS + RING_SEGMENTS) % RING_SEGMENTS;
            boolean inArc = segIndex < arcSegments;
            
            // With 38 arc segments the fade zone is 7 segments. The leading edge ramps from 0.3 at
            // segIndex 0 toward 1. The trailing edge, segIndex 32 to 37, falls back toward 0.3;
            // for example, segIndex 33 gives 0.3 + 0.7 * 5/7 = 0.8.
            int fadeZone = arcSegments / 5;
            float edgeFade = 1.0f;
            if (segIndex < fadeZone) {
                edgeFade = 0.3f + 0.7f * ((float) segIndex / fadeZone);
            } else if (segIndex > arcSegments - fadeZone && segIndex < arcSegments) {
                edgeFade = 0.3f + 0.7f * ((float)(arcSegments - segIndex) / fadeZone);
            }
            
            float brightness;
            float alpha;
            // Glow draws only arc segments, at alpha 120 scaled by the fade. The solid layer gives
            // arc segments alpha 115 to 255 and brightness 0.72 to 1.0, and every other segment a
            // fixed 0.35 brightness at alpha 100.
            if (glowLayer) {
                if (!inArc) continue;
                brightness = edgeFade;
                alpha = 120f * edgeFade;
            } else {
                if (inArc) {
                    brightness = 0.6f + 0.4f * edgeFade;
                    alpha = (200f * edgeFade) + 55f;
                } else {
                    brightness = 0.35f;
                    alpha = 100f;
                }
            }
            
            if (alpha <= 0) continue;
            
            // Channels are scaled by brightness and alpha by alphaMultiplier, then capped at 255,
            // so alpha 255 with a multiplier of 1.5 stays 255.
            int fr = Math.min(255, (int)(r * brightness));
            int fg = Math.min(255, (int)(g * brightness));
            int fb = Math.min(255, (int)(b * brightness));
            int fa = Math.min(255, (int)(alpha * alphaMultiplier));
            
            // Corner positions on the outer and inner circles at the segment's two edge angles.
            float ox1 = cos1 * outerRadius, oz1 = sin1 * outerRadius;
            float ox2 = cos2 * outerRadius, oz2 = sin2 * outerRadius;
            float ix1 = cos1 * innerRadius, iz1 = sin1 * innerRadius;
            float ix2 = cos2 * innerRadius, iz2 = sin2 * innerRadius;
            
            // Four quads close the tube slice: the outer wall, the inner wall (corners listed in
            // reverse angle order), the top face at +halfH and the bottom face at -halfH.
            quad(consumer, matrix, ox1, -halfH, oz1, ox1, halfH, oz1, ox2, halfH, oz2, ox2, -halfH, oz2, fr, fg, fb, fa);
            quad(consumer, matrix, ix2, -halfH, iz2, ix2, halfH, iz2, ix1, halfH, iz1, ix1, -halfH, iz1, fr, fg, fb, fa);
            quad(consumer, matrix, ix1, halfH, iz1, ix2, halfH, iz2, ox2, halfH, oz2, ox1, halfH, oz1, fr, fg, fb, fa);
            quad(consumer, matrix, ox1, -halfH, oz1, ox2, -halfH, oz2, ix2, -halfH, iz2, ix1, -halfH, iz1, fr, fg, fb, fa);
        }
        
        // Matches the method_22903 call at the top, so the translation stays local to this layer.
        poseStack.method_22909();
    }
    
    /**
     * Fake beam rendering - square beam with a wider translucent glow shell.
     */
    public static void renderFakeBeam(class_4587 poseStack, class_4597 bufferSource, class_2338 beaconPos, class_243 cameraPos, int color, float alphaMultiplier) {
        poseStack.method_22903();
        
        // Uses the same camera-relative centring as the rings, but at the beacon block's base
        // height with no offset.
        poseStack.method_22904(
            beaconPos.method_10263() + 0.5 - cameraPos.field_1352,
            beaconPos.method_10264() - cameraPos.field_1351,
            beaconPos.method_10260() + 0.5 - cameraPos.field_1350
        );
        
        class_4588 consumer = bufferSource.method_73477(class_1921.method_23593());
        class_4587.class_4665 pose = poseStack.method_23760();
        Matrix4f matrix = pose.method_23761();
        
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        
        // The core and the shell share the beam color and differ only in alpha, 255 and 80 before
        // alphaMultiplier.
        int coreAlpha = (int)(255 * alphaMultiplier);
        int glowAlpha = (int)(80 * alphaMultiplier);
        
        // The core is 1.6 blocks wide and the shell 6 wide, both rising 2048 from the beacon's
        // base; only the four side faces are emitted, with no top or bottom caps.
        float halfWidth = 0.8f;
        int beamHeight = 2048;
        float glowHalf = 3.0f;
        
        // Core sides: the faces at -z and +z, then at -x and +x, each listed bottom, top, top,
        // bottom.
        quad(consumer, matrix, -halfWidth, 0, -halfWidth, -halfWidth, beamHeight, -halfWidth, halfWidth, beamHeight, -halfWidth, halfWidth, 0, -halfWidth, r, g, b, coreAlpha);
        quad(consumer, matrix, halfWidth, 0, halfWidth, halfWidth, beamHeight, halfWidth, -halfWidth, beamHeight, halfWidth, -halfWidth, 0, halfWidth, r, g, b, coreAlpha);
        quad(consumer, matrix, -halfWidth, 0, halfWidth, -halfWidth, beamHeight, halfWidth, -halfWidth, beamHeight, -halfWidth, -halfWidth, 0, -halfWidth, r, g, b, coreAlpha);
        quad(consumer, matrix, halfWidth, 0, -halfWidth, halfWidth, beamHeight, -halfWidth, halfWidth, beamHeight, halfWidth, halfWidth, 0, halfWidth, r, g, b, coreAlpha);
        
        // The same four sides at glowHalf, drawn with glowAlpha for the translucent shell.
        quad(consumer, matrix, -glowHalf, 0, -glowHalf, -glowHalf, beamHeight, -glowHalf, glowHalf, beamHeight, -glowHalf, glowHalf, 0, -glowHalf, r, g, b, glowAlpha);
        quad(consumer, matrix, glowHalf, 0, glowHalf, glowHalf, beamHeight, glowHalf, -glowHalf, beamHeight, glowHalf, -glowHalf, 0, glowHalf, r, g, b, glowAlpha);
        quad(consumer, matrix, -glowHalf, 0, glowHalf, -glowHalf, beamHeight, glowHalf, -glowHalf, beamHeight, -glowHalf, -glowHalf, 0, -glowHalf, r, g, b, glowAlpha);
        quad(consumer, matrix, glowHalf, 0, -glowHalf, glowHalf, beamHeight, -glowHalf, glowHalf, beamHeight, glowHalf, glowHalf, 0, glowHalf, r, g, b, glowAlpha);
        
        poseStack.method_22909();
    }
    
    /**
     * Emits the four corners in the order given, each transformed by matrix and given the same
     * color, so every quad has one flat color and callers control the corner order.
     */
    private static void quad(class_4588 consumer, Matrix4f matrix,
            float x1, float y1, float z1, float x2, float y2, float z2,
            float x3, float y3, float z3, float x4, float y4, float z4,
            int r, int g, int b, int alpha) {
        consumer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, alpha);
        consumer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, alpha);
        consumer.method_22918(matrix, x3, y3, z3).method_1336(r, g, b, alpha);
        consumer.method_22918(matrix, x4, y4, z4).method_1336(r, g, b, alpha);
    }
}
