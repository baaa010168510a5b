package b2;

/**
 * Stand-in for the colour-picker library's picker view; only its wheel types are called for, and
 * the stand-in draws no wheel.
 */
public class c_2 {
    public enum c_3 {
        FLOWER
    }
}
