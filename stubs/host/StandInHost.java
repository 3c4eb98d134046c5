// Stand-in host: does the part of Minecraft and Fabric Loader that starts the mod, and no more.
// Runs the mod's main entrypoints from fabric.mod.json, then for each argument `id` or `id=N` (an item of
// vanilla max stack size N, 64 when left out) registers the item and prints the size its stacks report.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import welleno.lenientstacksize.StackSizeHelper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class StandInHost {

    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                StandInHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (String arg : args) {
            String[] idAndSize = arg.split("=", 2);
            Identifier id = Identifier.parse(idAndSize[0]);
            Item item = BuiltInRegistries.ITEM.register(id, new Item(idAndSize.length > 1 ? Integer.parseInt(idAndSize[1]) : 64));
            System.out.println(id + " stacks to " + maxStackSize(new ItemStack(item)));
        }
    }

    /** ItemStack.getMaxStackSize as the mod's ItemStackMixin makes it; Mixin's weaving is not rebuilt here. */
    public static int maxStackSize(ItemStack stack) {
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>(stack.getMaxStackSize());
        StackSizeHelper.modifyMaxStackSize(stack, cir);
        return cir.getReturnValue();
    }
}
