/*
 * Adds nothing to FlatButton; each constructor just passes through.
 */
package art.client.GUI.components;

import art.library.gui.flat.FlatButton;

public class FlatSyncButton extends FlatButton {

    public FlatSyncButton() {
    }

    public FlatSyncButton(String text) {
        super(text);
    }
}
