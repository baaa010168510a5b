package j2;

/**
 * Stand-in for the ad SDK's full-screen content callback (no ad service is rebuilt here). Each
 * method does nothing until the app overrides it.
 */
public class j_2 {
    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 error) {
    }

    /** The ad recorded an impression. */
    public void d() {
    }

    /** The ad was shown. */
    public void e() {
    }
}
