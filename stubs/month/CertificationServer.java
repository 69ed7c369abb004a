/*
 * Here every subscription check gets false.
 */
package month;

/**
 * Stand-in for the carrier's monthly-subscription certification server: it refuses everyone.
 */
public class CertificationServer
{
    public static boolean isSubscribed()
    {
        return false;
    }
}
