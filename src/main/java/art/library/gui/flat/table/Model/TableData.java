/*
 * Table model that reads each cell through a TableDataColumn: rows are any objects, and setData
 * replaces them, sorts them by the column titled properties.sortNameColumn, then tells listening
 * tables to refresh.
 */
package art.library.gui.flat.table.Model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class TableData extends AbstractTableModel {
    public final List<TableDataColumn> columns = new ArrayList<>();
    public final Properties properties = new Properties();
    public boolean editable;
    private List<Object> rows = new ArrayList<>();

    /**
     * Sort settings read on each setData; if no column title matches, rows keep the given order.
     */
    public static class Properties {
        public String sortNameColumn;
        public boolean sortAscendent;
    }

    public void addTableColumn(TableDataColumn column) {
        this.columns.add(column);
    }

    /**
     * Replaces the rows, sorted by the column titled properties.sortNameColumn.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<Object> data) {
        this.rows = new ArrayList<>(data);
        for (TableDataColumn column : this.columns) {
            if (column.title.equals(this.properties.sortNameColumn)) {
                // Compares raw field values, not the formatted text, so a date column sorts by
                // epoch milliseconds; the values must be mutually Comparable, and if two columns
                // share the title, the last one's sort is applied last.
                Comparator<Object> order = (a, b) -> ((Comparable<Object>) column.getValue(a)).compareTo(column.getValue(b));
                this.rows.sort(this.properties.sortAscendent ? order : order.reversed());
            }
        }
        this.fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return this.rows.size();
    }

    @Override
    public int getColumnCount() {
        return this.columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return this.columns.get(column).title;
    }

    @Override
    public Object getValueAt(int row, int column) {
        return this.columns.get(column).getText(this.rows.get(row));
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return this.editable;
    }
}
