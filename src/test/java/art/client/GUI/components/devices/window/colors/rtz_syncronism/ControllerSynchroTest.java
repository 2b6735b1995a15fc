/*
 * Tests ControllerSynchro against the server that TraceServerStub starts; each test first puts a
 * ControllerTransactions for a URL into a new Shared.model.
 */
package art.client.GUI.components.devices.window.colors.rtz_syncronism;

import static art.client.GUI.components.devices.window.colors.rtz_syncronism.TraceServerStub.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import art.client.controllers.ControllerTransactions;
import art.client.models.Model;
import art.client.models.Shared;
import art.library.model.transactions.traces.Trace;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ControllerSynchroTest {

    private static void register(String url) {
        Shared.model = new Model();
        Shared.model.addController(new ControllerTransactions(url));
    }

    @Test
    void pagesRunFromZeroToTheLastIndexNewestFirst() throws Exception {
        register(url());
        ControllerSynchro controller = new ControllerSynchro(FROM, TO);
        // 250 traces fill pages 0 to 2 with 100, 100 and 50, so getTotalPages is expected to give
        // 2, the last index, not a count.
        assertEquals(2, controller.getTotalPages());
        List<Trace> first = controller.getTraces(0);
        assertEquals(100, first.size());
        assertEquals(TO, first.get(0).timestamp);
        assertEquals(TO - 99, first.get(99).timestamp);
        List<Trace> last = controller.getTraces(2);
        assertEquals(50, last.size());
        // The traces at FROM - 1 and TO + 1 lie outside the range and never show.
        assertEquals(FROM, last.get(49).timestamp);
        assertTrue(controller.getTraces(3).isEmpty());
        assertTrue(controller.getTraces(-1).isEmpty());
        // Exactly 200 traces fill pages 0 and 1, so the last index is 1.
        assertEquals(1, new ControllerSynchro(TWO_PAGES, TWO_PAGES + 199).getTotalPages());
    }

    @Test
    void actionsAreTranslatedAndGetTheirResource() throws Exception {
        register(url());
        Locale locale = Locale.getDefault();
        // The Spanish locale makes the messages bundle translate; finally restores the default for
        // later tests.
        Locale.setDefault(new Locale("es"));
        try {
            List<Trace> traces = new ControllerSynchro(ACTIONS, ACTIONS + 1).getTraces(0);
            assertEquals("Completado el tick de sincronismo del ciclo 90", traces.get(0).action);
            assertEquals("Sincronismo enviado a los controladores (3;12)", traces.get(1).action);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void withNoServerThereIsNothingToShow() throws Exception {
        // Nothing listens on the closed port, so every request fails, and the controller is
        // expected to show no pages rather than throw.
        register("http://localhost:" + freePort());
        ControllerSynchro controller = new ControllerSynchro(FROM, TO);
        assertEquals(0, controller.getTotalPages());
        assertTrue(controller.getTraces(0).isEmpty());
    }
}
