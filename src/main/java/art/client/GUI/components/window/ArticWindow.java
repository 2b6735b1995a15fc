/*
 * Base frame with a left-aligned menu row in the north region, filled by addButtonMenu, above
 * content that subclasses supply along with the menu actions declared as abstract methods. It
 * starts at 900 by 600 pixels and is disposed, not just hidden, when closed.
 */
package art.client.GUI.components.window;

import art.library.gui.flat.FlatButton;
import art.library.gui.flat.FlatPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A window with a row of menu buttons above its content.
 */
public abstract class ArticWindow extends JFrame {
    private final FlatPanel panelMenu = new FlatPanel();

    public ArticWindow() {
        this.setSize(900, 600);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.panelMenu.setLayout(new FlowLayout(FlowLayout.LEFT));
        // JFrame.add goes to the content pane, whose default layout is BorderLayout.
        this.add(this.panelMenu, BorderLayout.NORTH);
    }

    public void setIcon(URL url) {
        this.setIconImage(new ImageIcon(url).getImage());
    }

    public void addButtonMenu(FlatButton button) {
        this.panelMenu.add(button);
    }

    public abstract void grants();

    public abstract void help();

    public abstract void timer();

    public abstract void edit(boolean value);

    public abstract void reload();

    public abstract Component getPanelContent();
}
