// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: stores the day a heartbeat was sent.
package unnamed;

public final class HeartBeatUpdate implements Runnable {
    public final HeartBeatStorage storage;
    public final String date;

    public HeartBeatUpdate(HeartBeatStorage storage, String date) {
        this.storage = storage;
        this.date = date;
    }

    @Override
    public void run() {
        storage.store(HeartBeatStorage.GLOBAL_KEY, date);
    }
}
