// Stand-in for Mixin's @At annotation (Mixin is not rebuilt here): where in the method to inject.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
