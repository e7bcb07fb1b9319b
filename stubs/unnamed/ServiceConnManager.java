// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services: a bound service connection (binder, death recipient); nothing binds here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

public final class ServiceConnManager {
    public IInterface binder;
    public IBinder.DeathRecipient deathRecipient;
    public boolean bound;

    public void notifyDisconnected() {
        Log.i("ServiceConnMgrImpl", "disconnected");
    }
}
