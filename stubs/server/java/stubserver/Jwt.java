// Stand-in for the app's backend: the personal-data service (api/jwt/*) and the 5213 projects (api/5213/*).
package stubserver;

public class Jwt implements Routes.Component {
    @Override
    public void register(Routes r) {
    }
}
