package welleno.lenientstacksize.platform;

import java.util.ServiceLoader;

/**
 * The platform helpers of the mod loader the mod runs on, found through META-INF/services.
 */
public class Services {

    /**
     * Resolved once, on first use of Services; with no implementation listed, that first use fails
     * with IllegalStateException.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    private static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new IllegalStateException("No " + clazz.getName() + " registered for this mod loader"));
    }
}
