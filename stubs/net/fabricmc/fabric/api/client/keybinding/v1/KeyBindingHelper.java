package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's key binding helper: keeps the registered bindings, as the game's
 * controls list would.
 */
public final class KeyBindingHelper {
    public static final List<class_304> registered = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        registered.add(binding);
        return binding;
    }
}
