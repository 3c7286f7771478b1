/*
 * Fabric's common entry point; its onInitialize only writes one info-level greeting to the log
 * when the mod loads.
 */
package com.veltalor

import net.fabricmc.api.ModInitializer

import org.slf4j.LoggerFactory

object VeltaLor : ModInitializer {
    private val logger = LoggerFactory.getLogger("beacon-range")

    override fun onInitialize() {
        logger.info("Hello Fabric world!")
    }
}
