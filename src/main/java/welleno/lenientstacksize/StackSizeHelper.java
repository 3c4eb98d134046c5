/*
 * Replaces a stack's maximum size with its configured value: the item's registry id string is
 * looked up, and a positive entry becomes the callback's return value. Before init, or for
 * arguments that are not an ItemStack, nothing changes.
 */
package welleno.lenientstacksize;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class StackSizeHelper {

  public static void modifyMaxStackSize(Object stack,
      CallbackInfoReturnable<Integer> cir) {

    if (CommonClass.getConfig() == null) {
      return;
    }

    if (stack instanceof ItemStack itemStack) {
      Identifier itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
      if (itemId == null) {
        return;
      }

      Integer customStackSize = CommonClass.getConfig()
          .getStackSize(itemId.toString());
      // Zero or negative entries, e.g. 0, leave the normal limit.
      if (customStackSize != null && customStackSize > 0) {
        cir.setReturnValue(customStackSize);
      }
    }
  }
}
