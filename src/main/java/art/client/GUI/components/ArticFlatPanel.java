/*
 * Builds flat panels on a BorderLayout: the setters place a child in the north, centre or south
 * region, getPanelWith wraps one component in the centre, and the with methods draw gray 1-pixel
 * lines above, below or both, returning the same panel so the calls chain.
 */
package art.client.GUI.components;

import art.library.gui.flat.FlatPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;

public class ArticFlatPanel extends FlatPanel {

    public ArticFlatPanel() {
        this.setLayout(new BorderLayout());
    }

    public static ArticFlatPanel getPanelWith(Component component) {
        ArticFlatPanel panel = new ArticFlatPanel();
        panel.setCenterComponent(component);
        return panel;
    }

    public void setNorthComponent(Component component) {
        this.add(component, BorderLayout.NORTH);
    }

    public void setCenterComponent(Component component) {
        this.add(component, BorderLayout.CENTER);
    }

    public void setSouthComponent(Component component) {
        this.add(component, BorderLayout.SOUTH);
    }

    public ArticFlatPanel withTopBorder() {
        return this.withLines(1, 0);
    }

    public ArticFlatPanel withBottomBorder() {
        return this.withLines(0, 1);
    }

    public ArticFlatPanel withTopAndBottomBorders() {
        return this.withLines(1, 1);
    }

    /**
     * setBorder replaces any earlier border, so only the last with call counts; the left and right
     * widths stay 0.
     */
    private ArticFlatPanel withLines(int top, int bottom) {
        this.setBorder(BorderFactory.createMatteBorder(top, 0, bottom, 0, Color.GRAY));
        return this;
    }
}
