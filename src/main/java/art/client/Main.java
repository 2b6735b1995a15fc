package art.client;

import art.client.GUI.components.devices.window.colors.rtz_syncronism.WindowRTZSynchro;
import art.client.controllers.ControllerTransactions;
import art.client.models.Model;
import art.client.models.Shared;

import javax.swing.SwingUtilities;

/**
 * Opens the Synchronization window; the trace server's URL is the first argument.
 */
public class Main {

    public static void main(String[] args) {
        Shared.model = new Model();
        Shared.model.addController(new ControllerTransactions(args.length > 0 ? args[0] : "http://localhost:8080"));
        SwingUtilities.invokeLater(() -> new WindowRTZSynchro().setVisible(true));
    }
}
