package welleno.lenientstacksize.platform;

import java.nio.file.Path;

/**
 * Platform-specific functionality, implemented separately for each mod loader.
 */
public interface IPlatformHelper {

    /**
     * Directory for config files, resolved by the active loader; on Fabric it is the loader's
     * config folder.
     */
    Path getConfigDirectory();
}
