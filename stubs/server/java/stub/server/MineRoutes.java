package stub.server;

/** Backend stand-in routes: Profile and account screens (issue 6): profile, feedback, referrals, album. */
class MineRoutes {
    static void register(Backend b) {
    }
}
