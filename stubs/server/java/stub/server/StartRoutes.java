package stub.server;

/** Backend stand-in routes: Start and main window (issue 3): home tab, orders tab, evaluations, mine summary, update check. */
class StartRoutes {
    static void register(Backend b) {
    }
}
