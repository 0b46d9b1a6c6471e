// Stand-in for the app's backend: the map component (api/maps/*, api/portrait/*, api/recruit/deliver, talent-gene pictures).
package stubserver;

public class Maps implements Routes.Component {
    @Override
    public void register(Routes r) {
    }
}
