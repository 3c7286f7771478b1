package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Mixin's annotation naming the class a mixin applies to; here nothing applies it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
    /**
     * Required here; in Mixin it is optional, as targets can name the class instead.
     */
    Class<?>[] value();
}
