// Stand-in for the app's backend: the window service (items, records, feedback, configure enums, operations).
package stubserver;

public class Window implements Routes.Component {
    @Override
    public void register(Routes r) {
    }
}
