package com.veltalor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Beacon ring configuration settings, entirely client-side.
 * Only loads on the client — never touches server-only code paths.
 */
@Environment(EnvType.CLIENT)
public class VeltaLorConfig {

    /**
     * Read every frame by the renderer; the config screen replaces the whole array rather than
     * editing it in place.
     */
    public static RingConfig[] rings = RingConfig.createDefaults();
}
