package stub.server;

/** Backend stand-in routes: Payments, recharge, agents, coupons and records (issue 7). */
class PayRoutes {
    static void register(Backend b) {
    }
}
