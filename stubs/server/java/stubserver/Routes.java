// Stand-in for the app's backend: the path registry; each component class registers its own paths.
package stubserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Routes {
    /** One class per app component (or service), adding its paths. */
    public interface Component {
        void register(Routes r);
    }

    /** A main API path: gets the decrypted body, returns the reply's body (or throws ApiError). */
    public interface Api {
        Object handle(Req q) throws IOException;
    }

    /** Any other path: writes its own reply. */
    public interface Raw {
        void handle(Req q) throws IOException;
    }

    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Raw> raws = new HashMap<>();

    public void api(String path, Api a) {
        apis.put(path, a);
    }

    public void raw(String path, Raw r) {
        raws.put(path, r);
    }

    Api api(String path) {
        return apis.get(path);
    }

    /** The raw route of path, else the one registered as its folder + "*" (e.g. "/a/b/*" serves "/a/b/1.html"). */
    Raw raw(String path) {
        Raw r = raws.get(path);
        if (r == null) r = raws.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
        // else the one registered as an enclosing folder + "/**" (e.g. "/a/**" serves "/a/b/1/c")
        for (String p = path; r == null && p.lastIndexOf('/') > 0; ) r = raws.get((p = p.substring(0, p.lastIndexOf('/'))) + "/**");
        return r;
    }
}
