package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

/**
 * Stand-in for Fabric API's world render events: the end of the main pass, fired by the host.
 */
public final class WorldRenderEvents {
    public static final Event<EndMain> END_MAIN = new Event<>(listeners -> context -> {
        for (EndMain listener : listeners) listener.endMain(context);
    });

    public interface EndMain {
        void endMain(WorldRenderContext context);
    }
}
