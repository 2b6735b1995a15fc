/*
 * One table column: getValue reads the public field named by field from a row by reflection, and
 * getText passes that value through the format function chosen by the factory. The date-time
 * factory shows epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone; the
 * alphanumeric one shows the value unchanged.
 */
package art.library.gui.flat.table.Model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Function;

/**
 * A column that shows the public field of each row object named by field; width is its share of
 * the table's width.
 */
public class TableDataColumn {
    public final String title;
    public final float width;
    private final String field;
    private final Function<Object, Object> format;

    private TableDataColumn(String title, String field, float width, Function<Object, Object> format) {
        this.title = title;
        this.field = field;
        this.width = width;
        this.format = format;
    }

    public static TableDataColumn newTableDataColumnDateTime(String title, String field, float width, boolean editable, boolean visible, int precision) {
        return new TableDataColumn(title, field, width, value -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) value)));
    }

    public static TableDataColumn newTableDataColumnAlphanumeric(String title, String field, float width, boolean editable, boolean visible, int precision) {
        return new TableDataColumn(title, field, width, value -> value);
    }

    public Object getValue(Object row) {
        try {
            // getField sees only public fields, inherited ones included; a missing or inaccessible
            // field becomes an IllegalArgumentException.
            return row.getClass().getField(this.field).get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object getText(Object row) {
        return this.format.apply(this.getValue(row));
    }
}
