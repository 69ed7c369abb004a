package SonicGBA;

/**
 * Game-wide settings.
 */
public class GlobalResource
{
    /** The sound setting; 0 is off. */
    public static int soundSwitchConfig = 1;
}
