/*
 * Loads the stack-size configuration once through init and keeps it in a static field; getConfig
 * returns null until init runs.
 */
package welleno.lenientstacksize;

public class CommonClass {

    private static StackSizeConfig config;

    public static void init() {
        Constants.LOG.info("Loading Lenient Stack Size configuration...");
        config = StackSizeConfig.load();
        Constants.LOG.info("Loaded {} item stack size overrides", config.getItemStackSizes().size());
    }

    public static StackSizeConfig getConfig() {
        return config;
    }
}
