/*
 * Client-only Fabric entry point; onInitializeClient calls BeaconBeamRenderer.register and then
 * BeaconConfigKeybind.register when the client starts.
 */
package com.veltalor

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object VeltaLorClient : ClientModInitializer {
    override fun onInitializeClient() {
        BeaconBeamRenderer.register()
        BeaconConfigKeybind.register()
    }
}
