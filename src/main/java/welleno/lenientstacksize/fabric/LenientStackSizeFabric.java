/*
 * Fabric entry point that hands mod startup to the shared initialization code.
 */
package welleno.lenientstacksize.fabric;

import welleno.lenientstacksize.CommonClass;

import net.fabricmc.api.ModInitializer;

public class LenientStackSizeFabric implements ModInitializer {
    @Override
    public void onInitialize()
    {
        // Run our common setup.
        CommonClass.init();
    }
}
