package art.client.models;

import java.util.ResourceBundle;

public class Shared {
    public static Model model;

    /**
     * The key's text in the user's language, else the key itself.
     */
    public static String getMessage(String key) {
        ResourceBundle bundle = ResourceBundle.getBundle("messages");
        return bundle.containsKey(key) ? bundle.getString(key) : key;
    }
}
