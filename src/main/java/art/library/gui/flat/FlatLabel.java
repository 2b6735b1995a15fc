package art.library.gui.flat;

import javax.swing.JLabel;

public class FlatLabel extends JLabel {
    private final FlatLook look = new FlatLook();

    public FlatLook getLook() {
        return this.look;
    }

    @Override
    public void revalidate() {
        // The look is still null while JLabel's constructor runs.
        if (this.look != null) {
            this.setHorizontalAlignment(this.look.horizontalAlignment);
        }
        super.revalidate();
    }
}
