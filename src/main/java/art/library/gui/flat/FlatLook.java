package art.library.gui.flat;

/**
 * Appearance of a flat component; it is applied when the component is revalidated.
 */
public class FlatLook {
    public int horizontalAlignment;
}
