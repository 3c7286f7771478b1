package com.veltalor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.class_1921;

/**
 * Render layers for the rings, and whether a shader pack is in use.
 */
@Environment(EnvType.CLIENT)
public class BeaconRenderTypes {

    /** Position + colour quads, blended translucently: the game's debug-quads layer. */
    public static class_1921 getRingSolid() {
        return class_1921.method_49042();
    }

    /** Position + colour quads, blended additively: the lightning layer the fake beam uses too. */
    public static class_1921 getRingGlow() {
        return class_1921.method_23593();
    }

    /**
     * Asks Fabric Loader first, so Iris's classes are not touched when Iris is absent.
     */
    public static boolean areShadersActive() {
        // False both when Iris is absent and when Iris is loaded with no shader pack in use.
        return FabricLoader.getInstance().isModLoaded("iris")
            && IrisApi.getInstance().isShaderPackInUse();
    }
}
