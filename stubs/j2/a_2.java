package j2;

/**
 * Stand-in for the ad SDK's error (no ad service is rebuilt here).
 */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }
}
