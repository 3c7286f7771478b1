package net.minecraft;

import com.veltalor.mixin.client.GameRendererAccessor;

/**
 * Stand-in for Minecraft's game renderer (class_757): its camera and fog renderer. In the game,
 * Mixin makes the class implement GameRendererAccessor; this stand-in implements it itself.
 */
public class class_757 implements GameRendererAccessor {
    private final class_4184 camera = new class_4184();
    private final class_758 field_60793 = new class_758();

    public class_4184 method_19418() {
        return camera;
    }

    @Override
    public class_758 getFogRenderer() {
        return field_60793;
    }
}
