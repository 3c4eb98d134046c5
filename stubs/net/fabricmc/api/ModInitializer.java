// Stand-in for Fabric Loader's ModInitializer (Fabric is not rebuilt here): a mod's main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
