/*
 * Drives the program end to end: it starts main with the server's URL, waits for a
 * WindowRTZSynchro frame's table and collects its widgets by type. It then sets dates, clicks
 * buttons and presses arrow keys on the event thread, checking the page label, row count and first
 * message after each step.
 */
package art.client.GUI.components.devices.window.colors.rtz_syncronism;

import static art.client.GUI.components.devices.window.colors.rtz_syncronism.TraceServerStub.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import art.client.Main;
import art.library.gui.flat.FlatButton;
import art.library.gui.flat.FlatDatePicker;
import art.library.gui.flat.FlatLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WindowRTZSynchroTest {
    private List<FlatDatePicker> pickers;
    // Reload, Get data, first, previous, next and last, in the window's order.
    private List<FlatButton> buttons;
    private FlatLabel label;
    private JTable table;

    /**
     * Searches depth first in component order, so list indexes follow the window's layout; a match
     * that is a Container is searched too.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    private void getData(long from, long to) throws Exception {
        // invokeAndWait returns only once these steps, the click included, have run on the event
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            this.pickers.get(0).setValue(new Date(from));
            this.pickers.get(1).setValue(new Date(to));
            this.buttons.get(1).doClick();
        });
    }

    private void click(int button, String page, int rows, String firstMessage) throws Exception {
        SwingUtilities.invokeAndWait(this.buttons.get(button)::doClick);
        this.assertPage(page, rows, firstMessage);
    }

    private void press(int key, String page, String firstMessage) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Calls each key listener directly rather than dispatching the event, so the table
            // needs no focus.
            KeyEvent event = new KeyEvent(this.table, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : this.table.getKeyListeners()) {
                listener.keyPressed(event);
            }
        });
        this.assertPage(page, 100, firstMessage);
    }

    private void assertPage(String page, int rows, String firstMessage) {
        assertEquals(page, this.label.getText());
        assertEquals(rows, this.table.getRowCount());
        // Column 1 is expected to hold the message; an empty table expects null and skips
        // getValueAt.
        assertEquals(firstMessage, rows == 0 ? null : this.table.getValueAt(0, 1));
    }

    @Test
    void getDataPagesAndReload() throws Exception {
        Main.main(new String[] {url()});
        // main opens the window through invokeLater, and the table may appear later, so this polls
        // up to 100 times, 100 ms apart.
        for (int i = 0; i < 100 && this.table == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof WindowRTZSynchro && !find(frame, JTable.class).isEmpty()) {
                        this.pickers = find(frame, FlatDatePicker.class);
                        this.buttons = find(frame, FlatButton.class);
                        this.label = find(frame, FlatLabel.class).get(0);
                        this.table = find(frame, JTable.class).get(0);
                    }
                }
            });
        }

        this.getData(FROM, TO);
        // 250 traces in pages of 100 give three pages, newest first, so trace 249 tops page 1/3
        // and all four paging buttons are enabled.
        this.assertPage("1/3", 100, "trace 249");
        assertTrue(this.buttons.subList(2, 6).stream().allMatch(Component::isEnabled));
        this.click(4, "2/3", 100, "trace 149");
        this.click(5, "3/3", 50, "trace 49");
        this.click(3, "2/3", 100, "trace 149");
        this.click(2, "1/3", 100, "trace 249");
        this.press(KeyEvent.VK_RIGHT, "2/3", "trace 149");
        this.press(KeyEvent.VK_LEFT, "1/3", "trace 249");

        // A range with from after to matches no trace, so the label is empty and every paging
        // button is disabled.
        this.getData(TO, FROM);
        this.assertPage("", 0, null);
        assertFalse(this.buttons.subList(2, 6).stream().anyMatch(Component::isEnabled));

        this.getData(FROM, TO);
        // Reload is expected to empty the label and table even after a load.
        this.click(0, "", 0, null);
    }
}
