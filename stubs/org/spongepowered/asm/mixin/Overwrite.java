package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Mixin's annotation for a method that replaces the target's own.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Overwrite {
}
