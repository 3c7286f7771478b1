/*
 * Mixin accessor that lets other code read the field_60793 class_758 of a class_757 instance cast
 * to this interface.
 */
package com.veltalor.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_757;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererAccessor {
    @Accessor("field_60793")
    class_758 getFogRenderer();
}
