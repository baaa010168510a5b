package b2;

/**
 * Stand-in for the colour-picker library's colour-selected listener.
 */
public interface e_2 {
    void a(int selectedColor);
}
