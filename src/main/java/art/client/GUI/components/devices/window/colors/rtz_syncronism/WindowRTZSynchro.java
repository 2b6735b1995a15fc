/*
 * Window that lists transaction traces between two picked dates and pages through them. The Get
 * data button replaces the ControllerSynchro and loads page 0. The first, previous, next and last
 * buttons and the left and right arrow keys move currentPage and reload the table. The UI pieces
 * talk through lambda fields (table reload, label refresh, button enabling). Those fields are
 * assigned while getPanelContent builds the panels, so the query and paging methods depend on the
 * content being built first.
 */
package art.client.GUI.components.devices.window.colors.rtz_syncronism;

import art.client.GUI.components.ArticFlatPanel;
import art.client.GUI.components.FlatSyncButton;
import art.client.GUI.components.devices.window.Abstract.IAsyncInit;
import art.client.GUI.components.window.ArticWindow;
import art.client.models.Shared;
import art.client.utils.ArticSwingUtils;
import art.library.gui.flat.FlatButton;
import art.library.gui.flat.FlatDatePicker;
import art.library.gui.flat.FlatLabel;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.table.FlatTableVerticalFilter;
import art.library.gui.flat.table.Model.TableDataColumn;
import art.library.model.transactions.traces.Trace;
import art.library.utils.resources.Resources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class WindowRTZSynchro extends ArticWindow implements IAsyncInit {
    /**
     * Null until the first Get data click; the paging handlers and the key listener check for null
     * before using it.
     */
    private ControllerSynchro controllerSynchro = null;
    /**
     * Assigned in getPanelCenter, and reloadLabelPages and enableButtons in getPanelPages; calling
     * prepareQuery, reload or a paging handler before those run would hit a null field.
     */
    private Consumer<List<Trace>> reloadTableSynchro = null;
    private Runnable reloadLabelPages = null;
    private Consumer<Boolean> enableButtons;
    /**
     * Zero-based index of the page shown, kept between 0 and getTotalPages() by the handlers
     * below.
     */
    private int currentPage = 0;
    private FlatLabel labelCurrentPage;


    public WindowRTZSynchro() {
        setTitle(Shared.getMessage("Synchronization window"));
        setIcon(Resources.getResourceURL("data/art.client/icons/24x24/sync.png"));
        menuButtons();
        this.buildContentAsync();
    }

    private void menuButtons() {
        FlatButton buttonReload = new FlatButton(Shared.getMessage("&Reload"));
        buttonReload.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/arrows.png"));
        buttonReload.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reload();
            }
        });
        addButtonMenu(buttonReload);
    }

    /**
     * Each call starts a new query, whose constructor already makes a count request, and then
     * fetches page 0. That is two requests per click, both on the calling thread.
     */
    private void prepareQuery(long from, long to) {
        enableButtons.accept(false);
        this.currentPage = 0;
        this.controllerSynchro = new ControllerSynchro(from, to);
        reloadTableSynchro.accept(controllerSynchro.getTraces(this.currentPage));
        this.reloadLabelPages.run();
        // Paging is enabled only when there is more than one page, i.e. more than 100 results.
        // With 100 or fewer results the buttons stay off and the label stays blank.
        this.enableButtons.accept(this.controllerSynchro.getTotalPages() > 0);
    }

    private Component getPanelTop() {
        FlatPanel panel = new FlatPanel();
        FlatDatePicker datePickerFrom = new FlatDatePicker((byte) 0, 2, true, false);
        FlatDatePicker datePickerTo = new FlatDatePicker((byte) 0, 2, true, false);

        FlatSyncButton buttonTraces = new FlatSyncButton(Shared.getMessage("Get data"));
        buttonTraces.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/001-arrows.png"));
        buttonTraces.getLook().horizontalAlignment = SwingConstants.CENTER;
        buttonTraces.revalidate();
        // The timestamps are read at click time, so the current picker values define the range of
        // every new query.
        buttonTraces.addActionListener(evt -> this.prepareQuery(datePickerFrom.getTimestamp(), datePickerTo.getTimestamp()));
        panel.setLayout(new GridLayout(1, 3));
        panel.add(ArticSwingUtils.getPanelWithBorders(datePickerFrom, ArticSwingUtils.Border.RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(datePickerTo, ArticSwingUtils.Border.LEF_RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(buttonTraces, ArticSwingUtils.Border.LEFT));
        return panel;
    }

    private FlatPanel getPanelPages() {
        FlatPanel panel = new FlatPanel();
        FlatSyncButton buttonFirst = new FlatSyncButton();
        buttonFirst.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/fast-backward-arrows.png"));
        buttonFirst.getLook().horizontalAlignment = SwingConstants.CENTER;
        buttonFirst.revalidate();
        buttonFirst.addActionListener(this::gotoFirstPage);
        buttonFirst.setPreferredSize(new Dimension(0, 40));

        FlatSyncButton buttonNext = new FlatSyncButton();
        buttonNext.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/play39.png"));
        buttonNext.getLook().horizontalAlignment = SwingConstants.CENTER;
        buttonNext.revalidate();
        buttonNext.addActionListener(this::goToNextPage);
        buttonNext.setPreferredSize(new Dimension(0, 40));


        FlatSyncButton buttonPrevious = new FlatSyncButton();
        buttonPrevious.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/play40.png"));
        buttonPrevious.getLook().horizontalAlignment = SwingConstants.CENTER;
        buttonPrevious.revalidate();
        buttonPrevious.addActionListener(this::gotoPreviousPage);
        buttonPrevious.setPreferredSize(new Dimension(0, 40));

        FlatSyncButton buttonLast = new FlatSyncButton();
        buttonLast.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/fast-forward-arrows.png"));
        buttonLast.getLook().horizontalAlignment = SwingConstants.CENTER;
        buttonLast.revalidate();
        buttonLast.addActionListener(this::goToLastPage);
        buttonLast.setPreferredSize(new Dimension(0, 40));
        // A single switch for all four paging buttons, used to lock them while a page loads.
        enableButtons = enable -> {
            buttonFirst.setEnabled(enable);
            buttonNext.setEnabled(enable);
            buttonPrevious.setEnabled(enable);
            buttonLast.setEnabled(enable);
        };
        // Off until the first query, since no ControllerSynchro exists yet.
        enableButtons.accept(false);

        labelCurrentPage = new FlatLabel();
        labelCurrentPage.getLook().horizontalAlignment = SwingConstants.CENTER;
        labelCurrentPage.revalidate();
        // Shows a one-based position over a one-based count. For 5322 results on index 0 it reads
        // "1/54". It stays blank for a single page, where getTotalPages() is 0.
        reloadLabelPages = () ->
        {
            if (controllerSynchro.getTotalPages() > 0) {
                labelCurrentPage.setText((this.currentPage + 1) + "/" + (this.controllerSynchro.getTotalPages() + 1));
            } else {
                labelCurrentPage.setText("");
            }
        };
        panel.setLayout(new GridLayout(1, 5));
        panel.add(ArticSwingUtils.getPanelWithBorders(buttonFirst, ArticSwingUtils.Border.RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(buttonPrevious, ArticSwingUtils.Border.LEF_RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(labelCurrentPage, ArticSwingUtils.Border.LEF_RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(buttonNext, ArticSwingUtils.Border.LEF_RIGHT));
        panel.add(ArticSwingUtils.getPanelWithBorders(buttonLast, ArticSwingUtils.Border.LEFT));
        return panel;
    }

    /**
     * getTotalPages() is the last page's index, so it can be assigned to currentPage directly.
     * E.g. 5322 results jump to index 53, holding the last 22 rows.
     */
    private void goToLastPage(ActionEvent event) {
        enableButtons.accept(false);
        if (this.controllerSynchro != null && this.controllerSynchro.getTotalPages() > 0) {
            this.currentPage = this.controllerSynchro.getTotalPages();
            this.reloadTableSynchro.accept(controllerSynchro.getTraces(this.currentPage));
            this.reloadLabelPages.run();
        }
        // All four buttons are switched back on whatever the check above decided.
        enableButtons.accept(true);
    }

    private void gotoFirstPage(ActionEvent event) {
        enableButtons.accept(false);
        if (this.controllerSynchro != null && this.controllerSynchro.getTotalPages() > 0) {
            this.currentPage = 0;
            this.reloadTableSynchro.accept(controllerSynchro.getTraces(this.currentPage));
            this.reloadLabelPages.run();
        }
        enableButtons.accept(true);
    }

    private void goToNextPage(ActionEvent event) {
        enableButtons.accept(false);
        // Allows a step only while the next index stays at or below the last index. E.g. with last
        // index 53, index 53 stays put.
        if (this.controllerSynchro != null && (this.currentPage + 1) <= this.controllerSynchro.getTotalPages()) {
            this.currentPage++;
            this.reloadTableSynchro.accept(controllerSynchro.getTraces(this.currentPage));
            this.reloadLabelPages.run();
        }
        enableButtons.accept(true);
    }


    private void gotoPreviousPage(ActionEvent event) {
        enableButtons.accept(false);
        // Stops at index 0; the lower bound needs no controller data.
        if (this.controllerSynchro != null && (this.currentPage - 1) >= 0) {
            this.currentPage--;
            this.reloadTableSynchro.accept(controllerSynchro.getTraces(this.currentPage));
            this.reloadLabelPages.run();
        }
        enableButtons.accept(true);
    }

    private JComponent getPanelCenter() {
        FlatPanel panel = new FlatPanel();
        FlatTableVerticalFilter tableInputTraces = new FlatTableVerticalFilter();
        tableInputTraces.tableData.addTableColumn(TableDataColumn.newTableDataColumnDateTime(Shared.getMessage("Timestamp"), "timestamp", 0.1f, false, true, 2));
        tableInputTraces.tableData.addTableColumn(TableDataColumn.newTableDataColumnAlphanumeric(Shared.getMessage("Message"), "action", 0.8f, false, true, 2));
        tableInputTraces.initialise();
        // The sort column is set by its translated header text, matching the name given to the
        // Timestamp column above, newest first.
        tableInputTraces.tableData.properties.sortNameColumn = Shared.getMessage("Timestamp");
        tableInputTraces.tableData.properties.sortAscendent = false;

        tableInputTraces.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableInputTraces.setEditable(false);
        tableInputTraces.allowEditing(false);
        tableInputTraces.table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // The arrow keys are ignored when no query exists yet or it has a single page.
                // Otherwise they call the same handlers as the buttons, passing a null event those
                // handlers never read.
                if (controllerSynchro == null || controllerSynchro.getTotalPages() < 1) {
                    return;
                }
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_LEFT:
                        gotoPreviousPage(null);
                        break;
                    case KeyEvent.VK_RIGHT:
                        goToNextPage(null);
                        break;
                }
            }
        });
        // Replaces the table's rows with the given page. The raw List cast lets the trace list be
        // passed as List<Object>. The columns read the "timestamp" and "action" fields, so the
        // rewritten action text is what the Message column shows.
        reloadTableSynchro = (traces) ->
        {
            tableInputTraces.tableData.setData((List<Object>) (List) traces);
            tableInputTraces.repaint();
        };
        panel.setLayout(new BorderLayout());
        panel.add(tableInputTraces, BorderLayout.CENTER);
        return panel;
    }

    @Override
    public void grants() {
    }

    @Override
    public void help() {

    }

    @Override
    public void timer() {

    }

    @Override
    public void edit(boolean value) {

    }

    @Override
    public void reload() {
        // Clears the table and the label only. The query, currentPage and the button state are
        // kept, so paging afterwards continues from the same page.
        this.reloadTableSynchro.accept(new ArrayList<Trace>());
        labelCurrentPage.setText("");

    }

    @Override
    public Component getPanelContent() {
        // The page panel is built first, and getPanelCenter then assigns the table reload. Both
        // sets of lambdas exist before any button of the window can be clicked.
        JComponent panelBottom = this.getPanelPages();
        ArticFlatPanel panel = new ArticFlatPanel();
        panel.setNorthComponent(ArticFlatPanel.getPanelWith(getPanelTop()).withBottomBorder());
        panel.setCenterComponent(ArticFlatPanel.getPanelWith(getPanelCenter()).withTopAndBottomBorders());
        panel.setSouthComponent(ArticFlatPanel.getPanelWith(panelBottom).withTopBorder());
        return ArticSwingUtils.getPanelWithBorders(panel, ArticSwingUtils.Border.BOTTOM);
    }
}
