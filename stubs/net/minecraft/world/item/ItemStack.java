// Stand-in for Minecraft's ItemStack (the game is not rebuilt here), the class ItemStackMixin injects into.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Minecraft reads the stack's max stack size component here.
     */
    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }
}
