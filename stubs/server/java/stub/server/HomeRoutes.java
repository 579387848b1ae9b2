package stub.server;

/** Backend stand-in routes: Home booking flows (issue 4): catalogue entries, brands, shops, Service/Create, violations. */
class HomeRoutes {
    static void register(Backend b) {
    }
}
