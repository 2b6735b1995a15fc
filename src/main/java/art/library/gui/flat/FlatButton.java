package art.library.gui.flat;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A button whose text marks its mnemonic with '&', e.g. "&Reload".
 */
public class FlatButton extends JButton {
    private final FlatLook look = new FlatLook();

    public FlatButton() {
    }

    public FlatButton(String text) {
        super(text.replaceFirst("&", ""));
        if (text.indexOf('&') >= 0) {
            this.setMnemonic(text.charAt(text.indexOf('&') + 1));
        }
    }

    public FlatLook getLook() {
        return this.look;
    }

    public void setIcon(URL url) {
        this.setIcon(new ImageIcon(url));
    }

    @Override
    public void revalidate() {
        // The look is still null while JButton's constructor runs.
        if (this.look != null) {
            this.setHorizontalAlignment(this.look.horizontalAlignment);
        }
        super.revalidate();
    }
}
