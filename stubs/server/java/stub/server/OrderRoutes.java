package stub.server;

/** Backend stand-in routes: Orders, evaluation, visas, addresses and pickers (issue 5). */
class OrderRoutes {
    static void register(Backend b) {
    }
}
