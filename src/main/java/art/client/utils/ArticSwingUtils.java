/*
 * Swing helpers: getPanelWithBorders centres a component in an ArticFlatPanel and draws gray
 * 1-pixel lines on the sides a Border constant picks, and doTry runs an action and reports any
 * Exception in a dialog or on the console.
 */
package art.client.utils;

import art.client.GUI.components.ArticFlatPanel;
import art.library.gui.flat.FlatPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

public class ArticSwingUtils {

    /**
     * Sides that get a 1-pixel line.
     */
    public enum Border {
        /**
         * Arguments are left, bottom, right, and no constant draws a top line; for example,
         * LEF_RIGHT gives 1, 0, 1.
         */
        LEFT(1, 0, 0), RIGHT(0, 0, 1), LEF_RIGHT(1, 0, 1), BOTTOM(0, 1, 0);

        private final int left;
        private final int bottom;
        private final int right;

        Border(int left, int bottom, int right) {
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }
    }

    public static FlatPanel getPanelWithBorders(Component component, Border border) {
        FlatPanel panel = ArticFlatPanel.getPanelWith(component);
        panel.setBorder(BorderFactory.createMatteBorder(0, border.left, border.bottom, border.right, Color.GRAY));
        return panel;
    }

    /**
     * Runs the action; an exception is shown in a dialog when showError is true, else printed.
     */
    public static void doTry(boolean showError, Runnable action) {
        try {
            action.run();
        } catch (Exception e) {
            if (showError) {
                JOptionPane.showMessageDialog(null, e.toString());
            } else {
                e.printStackTrace();
            }
        }
    }
}
