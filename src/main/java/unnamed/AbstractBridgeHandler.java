/*
 * A base class whose single target field holds a different kind of object depending on which
 * constructor ran. Each method casts target to the type it needs: a Map of string lists for the
 * multi-value map methods, an AdProcessCallback, a DisplayCallback that receives forwarded bundle
 * events, a zzic for flushEvents, or a c0 controller for the ad-form logging methods. Calling a
 * method whose cast does not match the constructor used throws ClassCastException. Subclasses
 * override the methods that throw AbstractMethodError; putAndSend and optValue build on
 * getJsonObject and sendJson, and filterMap builds on getParams.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

import io.bidmachine.AdProcessCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBridgeHandler implements MeasurementScope, io.bidmachine.unified.c, DisplayCallback, MultiValueMapBuilder {
   /**
    * The only state this class has. It is set once by a constructor and never replaced, and each
    * method reads it through its own cast.
    */
   public final Object target;

   public AbstractBridgeHandler() {
      // The multi-value map methods cast target to Map, so objects made with this constructor rely
      // on ParamStore being one.
      this.target = new ParamStore();
   }

   public AbstractBridgeHandler(AdProcessCallback callback) {
      this.target = callback;
   }

   public AbstractBridgeHandler(Object target) {
      this.target = target;
   }

   public AbstractBridgeHandler(zzic context) {
      // Rejects a null zzic here, so the failure happens at construction rather than later inside
      // flushEvents.
      Preconditions.checkNotNull(context);
      this.target = context;
   }

   // R8 merged several abstract bases into this class, and each subclass implements only the
   // methods of its own base; the others throw, as an unimplemented abstract method would.
   public boolean isReady() { throw new AbstractMethodError(); }

   public void sendRaw(String message) { throw new AbstractMethodError(); }

   public void reset() { throw new AbstractMethodError(); }

   public void sendJson(JSONObject json) { throw new AbstractMethodError(); }

   public void registerListener(EventDispatcher dispatcher) {
      // Each call registers a new ChangeHandler, so calling this twice registers two handlers.
      dispatcher.register(new ChangeHandler(this, 2));
   }

   public void release() { throw new AbstractMethodError(); }

   public JSONObject getJsonObject() throws JSONException { throw new AbstractMethodError(); }

   /**
    * Only valid when target came from the AdProcessCallback constructor.
    */
   public void processExpired2() {
      ((AdProcessCallback)this.target).processExpired();
   }

   public void putAndSend(Object value, String key) {
      try {
         // Read, modify, send: the subclass's JSON object gets key added or replaced, and then
         // that same object is sent. With org.json, putting a null value removes the key instead
         // of storing it.
         JSONObject json = this.getJsonObject();
         json.put(key, value);
         this.sendJson(json);
      } catch (Throwable thrown) {
         // A checked JSONException from put, or anything thrown by sendJson, reaches the caller
         // unwrapped. The throw statement is only there to satisfy the compiler, because rethrow
         // never returns.
         throw rethrow(thrown);
      }
   }

   public void addValue(String key, String value) {
      // The value is checked before the list is looked up, so a null value for a new key throws
      // before any empty list is stored.
      this.checkNotNullValue(value);
      this.getOrCreateList(key).add(value);
   }

   public void checkNotNullKey(String key) {
      // Calling getClass() on null throws NullPointerException; the call has no other effect, so
      // it works purely as a null check.
      key.getClass();
   }

   public void checkNotNullValue(String value) {
      value.getClass();
   }

   /**
    * Removes every key from the backing map. Lists that getOrCreateList returned earlier remain
    * usable, but they are no longer in the map.
    */
   public void clear2() {
      ((Map)this.target).clear();
   }

   @Override
   public Set getEntries() {
      Set entries = ((Map)this.target).entrySet();
      // Callers cannot add or remove entries through this view. The view still reflects later
      // changes to the map, and the lists in its entries are the live lists.
      return Collections.unmodifiableSet(entries);
   }

   public List getOrCreateList(String key) {
      // Returns the live list for key, creating and storing an empty ArrayList the first time. A
      // key mapped to null counts as absent. The null check on key runs only when a new list is
      // inserted.
      Map map = (Map)this.target;
      List list = (List)map.get(key);
      if (list == null) {
         list = new ArrayList();
         this.checkNotNullKey(key);
         map.put(key, list);
      }

      return list;
   }

   public String getFirstValue(String key) {
      // Returns null for an absent key; for a present key, ListJoiner.first decides the result,
      // including for an empty list.
      List values = this.getList(key);
      return values != null ? (String)ListJoiner.first(values) : null;
   }

   public void flushEvents() {
      // Only valid when target came from the zzic constructor.
      zzhz scheduler = ((zzic)this.target).h;
      zzic.m(scheduler);
      scheduler.I();
   }

   @Override
   public Context getContext() {
      throw null;
   }

   public boolean isEnabled() { throw new AbstractMethodError(); }

   public boolean isActive() {
      // Always false unless a subclass overrides it.
      return false;
   }

   @Override
   public Clock getClock() {
      throw null;
   }

   @Override
   public zzgu getMetadata() {
      throw null;
   }

   @Override
   public zzae getAppInfo() {
      throw null;
   }

   @Override
   public zzhz getUserInfo() {
      throw null;
   }

   public List getList(String key) {
      // Unlike getOrCreateList, this never inserts anything and returns null for an absent key.
      return (List)((Map)this.target).get(key);
   }

   @Override
   public void addAllToKey(Iterable values, String key) {
      // The list for key is created and stored before the values are checked. A null value
      // therefore throws after that list may already be in the map, but it throws before any value
      // is added.
      List list = this.getOrCreateList(key);
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         String value = (String)iterator.next();
         this.checkNotNullValue(value);
      }

      // The copy happens only after every element has passed the null check, so values is iterated
      // twice.
      CollectionHelpers.addAll(values, (Collection)list);
   }

   /**
    * This method and the two below forward the bundle unchanged to the target, which must be a
    * DisplayCallback passed through the Object constructor.
    */
   @Override
   public void onShown(Bundle bundle) {
      ((DisplayCallback)this.target).onShown(bundle);
   }

   @Override
   public void onDismissed(Bundle bundle) {
      ((DisplayCallback)this.target).onDismissed(bundle);
   }

   @Override
   public void onError(Bundle bundle) {
      ((DisplayCallback)this.target).onError(bundle);
   }

   public HashMap createMap() {
      // Returns a new, empty map on every call.
      return new HashMap();
   }

   // Re-keys the subclass parameters by the names given in keyNames, skipping blank names.
   public HashMap filterMap(HashMap keyNames) {
      // An empty name map yields null, while an empty parameter map yields an empty map, so
      // callers can tell the two cases apart.
      if (StringUtils.isEmpty(keyNames)) {
         return null;
      } else {
         HashMap params = this.getParams();
         if (StringUtils.isEmpty(params)) {
            return new HashMap();
         } else {
            HashMap result = new HashMap();
            // Example: params {a=1, b=2} with keyNames {a=x, b=" "} gives {x=1}; b is dropped
            // because its name is blank. If two keys map to the same name, the one iterated later
            // wins, and HashMap iteration order is unspecified.
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
               String key = (String)iterator.next();
               String mappedKey = (String)keyNames.get(key);
               if (StringUtils.isNotBlank(mappedKey)) {
                  result.put(mappedKey, (String)params.get(key));
               }
            }

            return result;
         }
      }
   }

   /**
    * Subclasses supply here the source map that filterMap re-keys.
    */
   public HashMap getParams() { throw new AbstractMethodError(); }

   /**
    * Returns defaultValue both when getJsonObject throws and when the key is missing. A JSON null
    * comes back as JSONObject.NULL, not as defaultValue, because that object is not Java null.
    */
   public Object optValue(Object defaultValue, String key) {
      Object value;
      try {
         value = this.getJsonObject().opt(key);
      } catch (Exception e) {
         value = defaultValue;
      }

      return value != null ? value : defaultValue;
   }

   /**
    * Each of these logging methods casts target to c0 and passes its b_3, plus a message naming
    * the form and the event, to k.d. The flag is false for shown and loaded, and true for expired,
    * fail-to-load and fail-to-show.
    */
   public void logAdFormShown(io.bidmachine.rendering.internal.adform.a adForm) {
      com.facebook.appevents.k.d(((io.bidmachine.rendering.internal.controller.c0)this.target).b_3,
            "AdsElement (" + adForm + ") - onAdFormShown", false);
   }

   public void logAdFormLoaded(io.bidmachine.rendering.internal.adform.a adForm) {
      io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0)this.target;
      com.facebook.appevents.k.d(controller.b_3, "AdsElement (" + adForm + ") - onAdFormLoaded", false);
      // Of the five events, only loaded and fail-to-load call remove on the controller's o_2 with
      // this form.
      controller.o_2.remove(adForm);
   }

   public void logAdFormExpired(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
      com.facebook.appevents.k.d(((io.bidmachine.rendering.internal.controller.c0)this.target).b_3,
            "AdsElement (" + adForm + ") - onAdFormExpired - " + error, true);
   }

   public void logAdFormFailToLoad(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
      io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0)this.target;
      com.facebook.appevents.k.d(controller.b_3, "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error, true);
      controller.o_2.remove(adForm);
   }

   public void logAdFormFailToShow(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
      com.facebook.appevents.k.d(((io.bidmachine.rendering.internal.controller.c0)this.target).b_3,
            "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error, true);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
