package org.spongepowered.asm.mixin.gen;

/**
 * Stand-in for Mixin's annotation for a getter of the target's field.
 */
public @interface Accessor {
    /**
     * Required here; in Mixin it is optional and the field is taken from the method name.
     */
    String value();
}
