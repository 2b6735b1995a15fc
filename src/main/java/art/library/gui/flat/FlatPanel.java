/*
 * A JPanel subtype with no members of its own.
 */
package art.library.gui.flat;

import javax.swing.JPanel;

public class FlatPanel extends JPanel {
}
