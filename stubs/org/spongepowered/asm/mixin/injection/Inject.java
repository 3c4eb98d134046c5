// Stand-in for Mixin's @Inject annotation (Mixin is not rebuilt here).
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;
}
