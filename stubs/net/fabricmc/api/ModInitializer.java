package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's common ("main") entrypoint type.
 */
public interface ModInitializer {
    void onInitialize();
}
