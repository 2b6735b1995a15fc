/*
 * Finds a classpath resource; a missing path gives null.
 */
package art.library.utils.resources;

import java.net.URL;

public class Resources {

    public static URL getResourceURL(String path) {
        return Resources.class.getClassLoader().getResource(path);
    }
}
