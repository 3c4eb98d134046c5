/*
 * Holds shared name constants and the SLF4J logger, named after MOD_NAME, that the classes log
 * through.
 */
package welleno.lenientstacksize;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "lenient_stack_size";
    public static final String MOD_NAME = "Lenient Stack Size";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
