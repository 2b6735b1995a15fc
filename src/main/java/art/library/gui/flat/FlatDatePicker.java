package art.library.gui.flat;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * An editable date and time field that starts at the current time.
 */
public class FlatDatePicker extends JSpinner {

    public FlatDatePicker(byte style, int precision, boolean editable, boolean nullable) {
        super(new SpinnerDateModel());
        this.setEditor(new JSpinner.DateEditor(this, "yyyy-MM-dd HH:mm:ss"));
    }

    public long getTimestamp() {
        return ((Date) this.getValue()).getTime();
    }
}
