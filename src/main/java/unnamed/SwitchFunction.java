/*
 * One callback class whose case index, fixed at construction, selects one of many unrelated
 * one-argument operations. These include installing retry, timeout or user-agent handlers on
 * plugin setups, building a JSON element descriptor, formatting map entries, pairs and type
 * projections, resolving serializers for a class, reading rows from SQLite statements, and
 * forwarding to assorted static helpers. Each case casts the argument to the type it expects, so
 * the wrong kind of object for an index fails with ClassCastException. Cases that only register
 * handlers return the shared EmptyResult instance.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.constraints.controllers.ConstraintController;

import com.chartboost.sdk.internal.interruption.InterruptionController$b;
import com.chartboost.sdk.internal.interruption.InterruptionController$c;
import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.Ej;
import com.inmobi.media.Ml;
import com.inmobi.media.Qa;
import com.inmobi.media.Ta;
import com.inmobi.media.Tf;
import com.inmobi.media.Tg;
import com.inmobi.media.U7;
import com.inmobi.media.V1;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;
import com.ogury.core.internal.datastore.preferences.PreferenceDataStoreDelegateKt;
import com.ogury.core.internal.datastore.preferences.core.MutablePreferences;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

public final class SwitchFunction implements Callback1 {
  public final int caseIndex;

  /**
   * This constructor always selects case 23, the type-projection renderer, and ignores its TypeRef
   * argument.
   */
  public SwitchFunction(TypeRef typeRef) {
    this.caseIndex = 23;
  }

  public SwitchFunction(final int i) {
    this.caseIndex = i;
  }


  @Override
  public final Object invoke(Object obj) {
    int caseIndex = this.caseIndex;
    EmptyResult emptyResult = EmptyResult.INSTANCE;
    switch (caseIndex) {
      case 0:
        PluginSetup retrySetup = (PluginSetup) obj;
        // getClass() acts as a null check here, throwing NullPointerException before any field is
        // read; the same pattern recurs in later cases.
        retrySetup.getClass();
        RetryConfig retryConfig = (RetryConfig) retrySetup.config;
        RetryPredicate shouldRetry = retryConfig.shouldRetry;
        // Each required retry setting must already be assigned; an unset one throws through
        // throwUninitializedProperty, so the following throw null is never reached.
        if (shouldRetry == null) {
          Equality.throwUninitializedProperty("shouldRetry");
          throw null;
        }
        ExceptionRetryPredicate shouldRetryOnException = retryConfig.shouldRetryOnException;
        if (shouldRetryOnException == null) {
          Equality.throwUninitializedProperty("shouldRetryOnException");
          throw null;
        }
        RetryDelay delayMillis = retryConfig.delayMillis;
        if (delayMillis == null) {
          Equality.throwUninitializedProperty("delayMillis");
          throw null;
        }
        // The retry handler is attached to the SEND hook and receives the three checked settings
        // along with maxRetries, delayFunction and requestModifier as they are.
        retrySetup.on(ClientHooks.SEND, new RetryHandler(shouldRetry, shouldRetryOnException, retryConfig.maxRetries, delayMillis, retryConfig.delayFunction, retrySetup, retryConfig.requestModifier, null));
        return emptyResult;
      case 1:
        PluginSetup timeoutSetup = (PluginSetup) obj;
        timeoutSetup.getClass();
        TimeoutConfig timeoutConfig = (TimeoutConfig) timeoutSetup.config;
        // Unlike the retry case, the three timeout values are passed through without any check.
        timeoutSetup.on(ClientHooks.SEND, new TimeoutHandler(timeoutConfig.requestTimeoutMillis, timeoutConfig.connectTimeoutMillis, timeoutConfig.socketTimeoutMillis, null));
        return emptyResult;
      case 2:
        return InterruptionController$b.a((WeakReference) obj);
      case 3:
        return InterruptionController$c.a((WeakReference) obj);
      case 4:
        DescriptorBuilder builder = (DescriptorBuilder) obj;
        builder.getClass();
        // Registers five named elements, one per JSON element kind, each wrapped in a
        // LazySerialDescriptor fed by DescriptorSupplier cases 11 to 15.
        DescriptorBuilder.element(builder, "JsonPrimitive", new LazySerialDescriptor(new DescriptorSupplier(11)));
        DescriptorBuilder.element(builder, "JsonNull", new LazySerialDescriptor(new DescriptorSupplier(12)));
        DescriptorBuilder.element(builder, "JsonLiteral", new LazySerialDescriptor(new DescriptorSupplier(13)));
        DescriptorBuilder.element(builder, "JsonObject", new LazySerialDescriptor(new DescriptorSupplier(14)));
        DescriptorBuilder.element(builder, "JsonArray", new LazySerialDescriptor(new DescriptorSupplier(15)));
        return emptyResult;
      case 5:
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        String str = (String) entry.getKey();
        kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) entry.getValue();
        StringBuilder sb = new StringBuilder();
        // Formats the entry as a quoted key, a colon and the element's string form; for example,
        // key a with value 1 gives "a":1.
        JsonStrings.printQuoted(str, sb);
        return sb.append(':').append(element).toString();
      case 6:
        return Ml.a((ValuePair) obj);
      case 7:
        return MutablePreferences.a((Map.Entry) obj);
      case 8:
        return PreferenceDataStoreDelegateKt.a((Context) obj);
      case 9:
        ItemSequence sequence = (ItemSequence) obj;
        sequence.getClass();
        return sequence.iterator();
      case 10:
        // Identity: returns the argument unchanged.
        return obj;
      case 11:
        return Boolean.valueOf(io.bidmachine.analytics.internal.h.a.class.isInstance(obj));
      case 12:
        // True only for a null argument.
        return Boolean.valueOf((obj == null));
      case 13:
        KClass kClass = (KClass) obj;
        kClass.getClass();
        // Lookup order: the class's generated serializer first, then a built-in one, then an
        // InterfaceSerializer if the class is an interface, otherwise null.
        KSerializer kSerializer = SerializerLookup.compiledSerializerImpl(kClass);
        if (kSerializer == null) {
          kSerializer = BuiltinSerializers.builtinSerializerOrNull(kClass);
        }
        if (kSerializer == null) {
          if (SerializerLookup.isInterface(kClass)) {
            kSerializer = new InterfaceSerializer(kClass);
          } else {
            kSerializer = null;
          }
        }
        return kSerializer;
      case 14:
        KClass kClass2 = (KClass) obj;
        kClass2.getClass();
        KSerializer kSerializer2 = SerializerLookup.compiledSerializerImpl(kClass2);
        if (kSerializer2 == null) {
          kSerializer2 = BuiltinSerializers.builtinSerializerOrNull(kClass2);
        }
        if (kSerializer2 == null) {
          if (SerializerLookup.isInterface(kClass2)) {
            kSerializer2 = new InterfaceSerializer(kClass2);
          } else {
            kSerializer2 = null;
          }
        }
        // Same lookup as case 13, but a found serializer is wrapped as nullable, while a failed
        // lookup stays null.
        return kSerializer2 != null ? BaseEmptyClass.nullable(kSerializer2) : null;
      case 15:
        return ServiceProvider.h((ServicesRegistry) obj);
      case 16:
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        // Collects each distinct work_spec_id from SystemIdInfo in row order; an empty table gives
        // an empty list.
        SQLiteStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
        ArrayList list;
        try {
          list = new ArrayList();
          while (statement.step()) {
            list.add(statement.Z(0));
          }
        } finally {
          // The finally block closes the statement even when stepping or reading throws.
          statement.close();
        }
        return list;
      case 17:
        return Ta.a((Qa) obj);
      case 18:
        return Tf.a((Map.Entry) obj);
      case 19:
        return Tg.a((WeakReference) obj);
      case 20:
        return TimeoutConfigurations.a((JSONObject) obj);
      case 21:
        SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
        sQLiteStatement.getClass();
        // Steps once and reports whether a row was produced.
        return Boolean.valueOf(sQLiteStatement.step());
      case 22:
        SQLiteStatement sQLiteStatement2 = (SQLiteStatement) obj;
        sQLiteStatement2.getClass();
        SetBuilder<Object> setBuilder = new SetBuilder<>();
        while (sQLiteStatement2.step()) {
          // The first column of each row is read as a long and narrowed to int, so values outside
          // int range wrap around.
          setBuilder.add(Integer.valueOf((int) sQLiteStatement2.getLong(0)));
        }
        // Only distinct values remain in the built set, whatever the row count.
        return BaseContext.build(setBuilder);
      case 23:
        KTypeProjection kTypeProjection = (KTypeProjection) obj;
        kTypeProjection.getClass();
        // A null variance marks a star projection, which renders as *.
        if (kTypeProjection.getVariance() == null) {
          return "*";
        }
        KType type = kTypeProjection.getType();
        TypeRef typeRef;
        if ((type instanceof TypeRef)) {
          typeRef = (TypeRef) type;
        } else {
          typeRef = null;
        }
        String typeString;
        if (typeRef != null) {
          // A TypeRef renders itself; any other KType falls back to its toString form.
          typeString = typeRef.render(true);
        } else {
          typeString = String.valueOf(kTypeProjection.getType());
        }
        KVariance variance = kTypeProjection.getVariance();
        // The variance adds a prefix: a type List becomes out List under OUT, in List under IN,
        // and stays List under INVARIANT.
        switch (variance) {
          case INVARIANT:
            return typeString;
          case IN:
            return "in ".concat(typeString);
          case OUT:
            return "out ".concat(typeString);
          default:
            io.bidmachine.ads.networks.adaptiverendering.f.b();
            return null;
        }
      case 24:
        return U7.a((Ej) obj);
      case 25:
        ValuePair pair = (ValuePair) obj;
        pair.getClass();
        String str2 = (String) pair.first;
        // The argument variable is reused to hold the pair's second value.
        obj = pair.second;
        if (obj != null) {
          // Joins name and value with =, so (page, 2) gives page=2, while a null value yields just
          // the name.
          return str2 + "=" + obj;
        }
        return str2;
      case 26:
        return UniversalRequestDataStoreProvider.b((CorruptionException) obj);
      case 27:
        PluginSetup userAgentSetup = (PluginSetup) obj;
        userAgentSetup.getClass();
        // Attaches a handler on the SETUP request hook carrying the configured agent string.
        userAgentSetup.on(RequestHooks.SETUP, new UserAgentHandler(((UserAgentConfig) userAgentSetup.config).agent, null));
        return emptyResult;
      case 28:
        return V1.a((AppSetIdInfo) obj);
      default:
        ConstraintController constraintController = (ConstraintController) obj;
        constraintController.getClass();
        // Any unlisted index, negative ones included, treats the argument as a
        // ConstraintController and returns the simple name of its runtime class.
        return constraintController.getClass().getSimpleName();
    }
  }
}
