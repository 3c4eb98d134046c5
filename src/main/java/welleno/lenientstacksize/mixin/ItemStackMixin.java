/*
 * Hooks the return of ItemStack.getMaxStackSize so that StackSizeHelper gets each stack and its
 * computed size, and may replace that size.
 */
package welleno.lenientstacksize.mixin;

import welleno.lenientstacksize.StackSizeHelper;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {

    /**
     * With cancellable set to true, Mixin lets a setReturnValue on cir change the result the
     * caller receives.
     */
    @Inject(method = "getMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void lenientStackSize$getMaxStackSize(CallbackInfoReturnable<Integer> cir) {
        StackSizeHelper.modifyMaxStackSize(this, cir);
    }
}
