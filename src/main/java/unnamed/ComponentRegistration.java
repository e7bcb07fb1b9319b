/*
 * Implements several unrelated callback interfaces in one class, and the type code set at
 * construction decides which branch the shared methods take. Bundle restoration, component
 * creation and task continuation each switch on the code, and any unmatched value falls to a
 * default branch. The other callbacks ignore the code and always do the same thing, such as
 * logging a settings failure or forwarding purchase updates. The class also holds static helpers
 * that cast an Object to a platform type or throw exceptions built from a message and values.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.media.MediaDrm;
import android.net.http.HttpEngine;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.inmobi.media.Fi;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.io.IOException;
import java.util.List;

public final class ComponentRegistration implements PurchasesUpdatedListener, OnFailureListener, Listener, ResultConverter, SuccessContinuation, Bundleable.Creator, ActivityResultCallback, Continuation {
   // selects which implementation the shared callback methods use
   public final int type;

   /**
    * Code 15 restores a Format; any other code restores a HeartRating.
    */
   public Bundleable fromBundle(Bundle bundle) {
      Bundleable result;
      switch(this.type) {
      case 15:
         result = Format.a(bundle);
         break;
      default:
         result = HeartRating.b(bundle);
      }

      return result;
   }

   public void onActivityResult(Object result) {
      FullScreenWebViewDisplay.g((ActivityResult)result);
   }

   /**
    * Codes 7 and 12 pick specific registrar factories, and every other code uses the default one.
    */
   @Override
   public Object create(ComponentContainer container) {
      Object component;
      switch(this.type) {
      case 7:
         component = FirebaseInstallationsRegistrar.a(container);
         break;
      case 12:
         component = FirebaseSessionsRegistrar.b(container);
         break;
      default:
         component = FirebaseSessionsRegistrar.a(container);
      }

      return component;
   }

   /**
    * Both branches cast the input, so a wrong input type throws ClassCastException. Both complete
    * at once with a null result.
    */
   public Task then(Object input) {
      Task task;
      switch(this.type) {
      case 9:
         ResultHolder2 holder = (ResultHolder2)input;
         task = Tasks.forResult((Object)null);
         break;
      default:
         ProviderEntry entry = (ProviderEntry)input;
         task = Tasks.forResult((Object)null);
      }

      return task;
   }

   public void onFailure(Exception exception) {
      Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
   }

   public void onPurchasesUpdated(BillingResult result, List purchases) {
      Fi.a(result, purchases);
   }

   /**
    * Turns a registration response bundle into a string. A registration id wins, then an
    * unregistered value; otherwise an error becomes an IOException, with RST mapped to
    * INSTANCE_ID_RESET, and a missing bundle or error gives SERVICE_NOT_AVAILABLE. Example: a
    * bundle holding only error=RST throws IOException("INSTANCE_ID_RESET"). getResult rethrows a
    * task failure that is an IOException.
    */
   public Object then(Task task) throws Exception {
      String unavailable = "SERVICE_NOT_AVAILABLE";
      Bundle result = (Bundle)((Task<?>)task).getResult(IOException.class);
      if (result != null) {
         String registrationId = result.getString("registration_id");
         if (registrationId != null) {
            return registrationId;
         } else {
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
               return unregistered;
            } else {
               String error = result.getString("error");
               if ("RST".equals(error)) {
                  throwIOException("INSTANCE_ID_RESET");
               } else if (error != null) {
                  throwIOException(error);
               } else {
                  Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                  throwIOException(unavailable);
               }

               // Every branch above throws, so this return is never reached.
               return null;
            }
         }
      } else {
         throwIOException(unavailable);
         return null;
      }
   }

   public ComponentRegistration(int type) {
      this.type = type;
   }

   /**
    * The tracker is not kept; this constructor only fixes the code to 20.
    */
   public ComponentRegistration(EventTracker2 tracker) {
      this.type = 20;
   }

   public static ApplicationExitInfo toApplicationExitInfo(Object value) {
      return (ApplicationExitInfo)value;
   }

   public static MediaDrm.PlaybackComponent toPlaybackComponent(Object value) {
      return (MediaDrm.PlaybackComponent)value;
   }

   public static HttpEngine toHttpEngine(Object value) {
      return (HttpEngine)value;
   }

   public static void throwIndexOutOfBounds() {
      throw new IndexOutOfBoundsException();
   }

   public static void throwIllegalArgument(int value, String message) {
      throw new IllegalArgumentException(message + value);
   }

   // throws the checked IOException without declaring it
   public static void throwIOException(String message) {
      // Throws and catches at once so that the checked exception can be handed to sneakyThrow.
      try {
         throw new IOException(message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwIllegalArgumentWithValue(String message, double value) {
      throw new IllegalArgumentException(message + value);
   }

   public static void throwIllegalArgumentWithValues(String message, Object first, Object second, Object third, Object fourth) {
      throw new IllegalArgumentException(message + first + second + third + fourth);
   }

   /**
    * The message is built with String.format, so args must match the placeholders in format or the
    * formatting itself throws.
    */
   public static void throwFormatted(String format, Object[] args) {
      throw new IllegalArgumentException(String.format(format, args));
   }

   /**
    * Appends the code after the message, so the message "HTTP " with code 404 gives "HTTP 404".
    */
   public static void throwIOExceptionWithCode(int code, String message) throws IOException {
      throw new IOException(message + code);
   }

   /**
    * The cast to T is erased at run time, so any Throwable escapes without a throws clause. The
    * declared RuntimeException return lets callers write throw sneakyThrow(...).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
