// Stand-in for Fabric Loader's FabricLoader (Fabric is not rebuilt here). The game folder is run/ under
// the working directory, or the folder the system property gameDir names.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "run")).resolve("config");
    }
}
