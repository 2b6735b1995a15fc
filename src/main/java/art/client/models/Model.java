package art.client.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's model: its controllers, each under its class name.
 */
public class Model {
    private final Map<String, Object> controllers = new HashMap<>();

    public void addController(Object controller) {
        this.controllers.put(controller.getClass().getName(), controller);
    }

    public Object getController(String name) {
        return this.controllers.get(name);
    }
}
