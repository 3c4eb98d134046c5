/*
 * Supplies the Fabric loader's configuration directory to shared code through the platform helper
 * interface.
 */
package welleno.lenientstacksize.fabric;

import welleno.lenientstacksize.platform.IPlatformHelper;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public Path getConfigDirectory()
    {
        // Looks up the loader singleton on every call.
        return FabricLoader.getInstance().getConfigDir();
    }
}
