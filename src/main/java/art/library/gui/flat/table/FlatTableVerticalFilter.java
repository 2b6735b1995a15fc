/*
 * Shows tableData in a scrolled JTable; columns must be added to tableData before initialise,
 * which installs the model and sizes each column.
 */
package art.library.gui.flat.table;

import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.table.Model.TableData;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A scrolled table over tableData; initialise() binds the columns added to tableData.
 */
public class FlatTableVerticalFilter extends FlatPanel {
    public final JTable table = new JTable();
    public final TableData tableData = new TableData();

    public FlatTableVerticalFilter() {
        this.setLayout(new BorderLayout());
        this.add(new JScrollPane(this.table), BorderLayout.CENTER);
    }

    public void initialise() {
        this.table.setModel(this.tableData);
        for (int i = 0; i < this.tableData.columns.size(); i++) {
            // setModel has just made one table column per model column, so index i exists; a width
            // of 0.25 gives a preferred 250 pixels.
            this.table.getColumnModel().getColumn(i).setPreferredWidth((int) (this.tableData.columns.get(i).width * 1000));
        }
    }

    public void setEditable(boolean editable) {
        this.tableData.editable = editable;
    }

    public void allowEditing(boolean allow) {
        this.table.putClientProperty("JTable.autoStartsEdit", allow);
    }
}
