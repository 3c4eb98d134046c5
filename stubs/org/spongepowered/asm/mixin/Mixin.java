// Stand-in for Mixin's @Mixin annotation (Mixin is not rebuilt here): the classes a mixin applies to.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
