package art.client.GUI.components.devices.window.Abstract;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * A window whose content is built on Swing's event thread once its constructor has returned.
 */
public interface IAsyncInit {

    Component getPanelContent();

    default void buildContentAsync() {
        SwingUtilities.invokeLater(() -> {
            Container pane = ((RootPaneContainer) this).getContentPane();
            pane.add(this.getPanelContent(), BorderLayout.CENTER);
            pane.revalidate();
        });
    }
}
