/*
 * Bundles a receiver, an argument and a task number so the call can run later through invoke.
 * invoke casts both objects to the types its case expects, then either forwards them to a static
 * helper or does the work inline. The inline cases unregister a constraint listener, run work
 * database transactions before rescheduling, build a map of alternative JSON names, match a regex
 * and cut a URL path. A receiver or argument of the wrong type for its case fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.room.RoomDatabase;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.controllers.BaseConstraintController$track$1$listener$1;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.chartboost.sdk.impl.v7;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Gp;
import com.inmobi.media.Hp;
import com.inmobi.media.Nq;
import com.inmobi.media.Oq;
import com.inmobi.media.V5;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.moloco.sdk.internal.D;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$a$a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$b;
import com.ogury.ad.async.Single;
import com.ogury.core.internal.datastore.datastore.DataStoreSingletonDelegate;
import com.ogury.core.internal.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonException;

// Runs one of several deferred calls, selected by taskIndex.
public final class MultiTaskInvoker implements Action2 {
    /**
     * Values 0 to 28 pick their own case in invoke, and every other value picks the default.
     */
    public final int taskIndex;
    public final Object argument;
    public final Object receiver;

    /**
     * A call whose second argument is statically a Context resolves to this overload and stores
     * that Context as argument. The other overload treats its second parameter as receiver.
     */
    public MultiTaskInvoker(int taskIndex, Context argument, Object receiver) {
        this.taskIndex = taskIndex;
        this.argument = argument;
        this.receiver = receiver;
    }

    public MultiTaskInvoker(int taskIndex, Object receiver, Object argument) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Stays null so that case 17 can return it when nothing matches.
        RegexMatchResult regexMatchResult = null;
        switch (taskIndex) {
            case 0: {
                AndroidAttribution androidAttribution = (AndroidAttribution) receiver;
                return AndroidAttribution.a(androidAttribution, (Context) argument);
            }
            case 1:
                BaseConstraintController baseConstraintController = (BaseConstraintController) receiver;
                BaseConstraintController$track$1$listener$1 constraintListener = (BaseConstraintController$track$1$listener$1) argument;
                ConstraintTracker constraintTracker = baseConstraintController.a;
                // Holding the lock on c makes the removal and the emptiness check a single step
                // for other threads locking c. d() runs only when this listener was present and
                // was the last one, so removing the same listener a second time does nothing.
                synchronized (constraintTracker.c) {
                    if (constraintTracker.d.remove(constraintListener) && constraintTracker.d.isEmpty()) {
                        constraintTracker.d();
                    }
                }
                return EmptyResult.INSTANCE;
            case 2: {
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) receiver;
                String str = (String) argument;
                WorkDatabase workDatabase = workManagerImpl.c;
                // getClass() throws NullPointerException on a null database field before any
                // transaction starts.
                workDatabase.getClass();
                // The change runs inside one transaction. Schedulers.b is called only after
                // runInTransaction returns, so it follows the finished transaction.
                workDatabase.runInTransaction(new TransactionRunnable(workDatabase, str, workManagerImpl, 1));
                Schedulers.b(workManagerImpl.b, workDatabase, workManagerImpl.e);
                return EmptyResult.INSTANCE;
            }
            case 3: {
                WorkManagerImpl workManagerImpl2 = (WorkManagerImpl) receiver;
                UUID workId = (UUID) argument;
                RoomDatabase workDatabase2 = workManagerImpl2.c;
                workDatabase2.getClass();
                // Follows the same pattern as case 2, keyed by a UUID instead of a String, with
                // WorkIdRunnable selected by its code 21.
                workDatabase2.runInTransaction(new WorkIdRunnable(21, workManagerImpl2, workId));
                Schedulers.b(workManagerImpl2.b, workManagerImpl2.c, workManagerImpl2.e);
                return EmptyResult.INSTANCE;
            }
            case 4: {
                CommonInitAwaitingGetHeaderBiddingToken commonInitAwaitingGetHeaderBiddingToken = (CommonInitAwaitingGetHeaderBiddingToken) receiver;
                String message = (String) argument;
                return CommonInitAwaitingGetHeaderBiddingToken.a(commonInitAwaitingGetHeaderBiddingToken, message);
            }
            case 5: {
                Context context = (Context) argument;
                // The static helper takes the Context first and the delegate second, the reverse
                // of this class's field order.
                DataStoreSingletonDelegate dataStoreSingletonDelegate = (DataStoreSingletonDelegate) receiver;
                return DataStoreSingletonDelegate.a(context, dataStoreSingletonDelegate);
            }
            case 6:
                SessionHandler sessionHandler = (SessionHandler) receiver;
                String str2 = (String) argument;
                return SessionHandler.handle(sessionHandler, str2);
            case 7:
                View view = (View) receiver;
                Gp viewConfig = (Gp) argument;
                return Hp.a(view, viewConfig);
            case 8: {
                InMobiBanner inMobiBanner = (InMobiBanner) receiver;
                byte[] bArr = (byte[]) argument;
                return InMobiBanner.a(inMobiBanner, bArr);
            }
            case 9: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) receiver;
                JsonFormat jsonFormat = (JsonFormat) argument;
                // LinkedHashMap keeps the names in the order the elements and their names are
                // declared.
                Map mapBuilder = new LinkedHashMap();
                JsonConfig jsonConfig = jsonFormat.config;
                // registerNames runs before the scan, with receiver as the descriptor and argument
                // as the JsonFormat.
                JsonNamesHelper.registerNames(jsonFormat, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable elementAnnotations = (Iterable) serialDescriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj7 : elementAnnotations) {
                        if (obj7 instanceof JsonNames) {
                            arrayList.add(obj7);
                        }
                    }
                    // An element contributes only if it has exactly one JsonNames annotation. With
                    // none or with several, the lookup gives null and the element is skipped.
                    JsonNames jsonNames = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String str3 : names) {
                                // The error message calls the elements enum values when the
                                // descriptor kind is EnumKind, and properties otherwise.
                                String nameKind = Equality.areEqual(serialDescriptor.getKind(), EnumKind.INSTANCE) ? "enum value" : "property";
                                // Any name already mapped throws, whether it came from an earlier
                                // element or is repeated within this element. Example: element 0
                                // has names a and b, and element 1 has b. The map stores a to 0
                                // and b to 0, then b for element 1 throws, naming element 0 as the
                                // holder.
                                if (mapBuilder.containsKey(str3)) {
                                    throw new JsonException("The suggested name '" + str3 + "' for " + nameKind + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + nameKind + " " + serialDescriptor.getElementName(((Number) ErrorReporter.getValue(str3, mapBuilder)).intValue()) + " in " + serialDescriptor);
                                }
                                mapBuilder.put(str3, i);
                            }
                        }
                    }
                }
                // An empty result returns the shared EmptyMapHolder.INSTANCE instead of the new
                // map.
                return mapBuilder.isEmpty() ? EmptyMapHolder.INSTANCE : mapBuilder;
            }
            case 10: {
                LegacyLoadUseCase legacyLoadUseCase = (LegacyLoadUseCase) receiver;
                // Cases 10 and 11 share the receiver type, and the argument type picks the helper:
                // b for an AdObject, a for a LoadResult.Failure.
                return LegacyLoadUseCase.b(legacyLoadUseCase, (AdObject) argument);
            }
            case 11: {
                LegacyLoadUseCase legacyLoadUseCase2 = (LegacyLoadUseCase) receiver;
                return LegacyLoadUseCase.a(legacyLoadUseCase2, (LoadResult.Failure) argument);
            }
            case 12: {
                MaxAdRevenueListener maxAdRevenueListener = (MaxAdRevenueListener) receiver;
                return MaxAdRevenueListener.b(maxAdRevenueListener, (Bundle) argument);
            }
            case 13:
                MobileFuseOmniAd mobileFuseOmniAd = (MobileFuseOmniAd) receiver;
                String message2 = (String) argument;
                return MobileFuseOmniAd.a(mobileFuseOmniAd, message2);
            case 14:
                String str4 = (String) receiver;
                UrlBuilder urlBuilder = (UrlBuilder) argument;
                return UrlBuilder.resolve(str4, urlBuilder);
            case 15:
                View view2 = (View) receiver;
                Nq animationConfig = (Nq) argument;
                return Oq.a(view2, animationConfig);
            case 16: {
                Context context2 = (Context) argument;
                PreferenceDataStoreSingletonDelegate preferenceDataStoreSingletonDelegate = (PreferenceDataStoreSingletonDelegate) receiver;
                return PreferenceDataStoreSingletonDelegate.a(context2, preferenceDataStoreSingletonDelegate);
            }
            case 17: {
                RegexHolder regexHolder = (RegexHolder) receiver;
                String str5 = (String) argument;
                Matcher matcher = regexHolder.pattern.matcher(str5);
                matcher.getClass();
                // find(0) resets the matcher and searches from the start of str5. The first match
                // is wrapped with the input, and no match returns null.
                return matcher.find(0) ? new RegexMatchResult(matcher, str5) : regexMatchResult;
            }
            case 18:
                Invoker invoker = (Invoker) receiver;
                Single parentSingle = (Single) argument;
                // Case 18 and the default both take an Invoker receiver. The argument type tells
                // them apart: a Single here, a String there.
                return Single.c(invoker, parentSingle);
            case 19:
                DatabaseAction databaseAction = (DatabaseAction) receiver;
                WorkDatabase workDatabase3 = (WorkDatabase) argument;
                return databaseAction.invoke(workDatabase3);
            case 20:
                Context context3 = (Context) argument;
                return UnityAdsModule.c(context3, (String) receiver);
            case 21: {
                // Extracts the path part of the URL, without query or fragment.
                ArrayList arrayList2 = (ArrayList) receiver;
                UrlRequest urlRequest = (UrlRequest) argument;
                String url = urlRequest.url;
                String path = "";
                // An empty receiver list skips the scan and yields the empty path.
                if (!arrayList2.isEmpty()) {
                    Url url2 = urlRequest.endpoint;
                    // The path starts at the first '/' found from baseUrl.length() + 3 onward. If
                    // none is found, the path stays empty.
                    int indexOf$default = StringScanner.indexOf(url, '/', url2.baseUrl.length() + 3, 4);
                    if (indexOf$default != -1) {
                        // The path ends before the first '?' or '#' after its start, or runs to
                        // the end of url. Example: with '/' at 12 and '?' at 16, url.substring(12,
                        // 16) is returned, leading slash included.
                        int indexOfAny$default = StringScanner.indexOfAny(url, new char[]{'?', '#'}, indexOf$default, false);
                        if (indexOfAny$default == -1) {
                            path = url.substring(indexOf$default);
                        } else {
                            path = url.substring(indexOf$default, indexOfAny$default);
                        }
                    }
                }
                return path;
            }
            case 22:
                com.inmobi.media.c inMobiResponseHandler = (com.inmobi.media.c) receiver;
                V5 adResponse = (V5) argument;
                return com.inmobi.media.c.a(inMobiResponseHandler, adResponse);
            case 23:
                v7 chartboostRequest = (v7) receiver;
                com.chartboost.sdk.impl.c1 chartboostHandler = (com.chartboost.sdk.impl.c1) argument;
                return com.chartboost.sdk.impl.c1.a(chartboostRequest, chartboostHandler);
            case 24: {
                View view3 = (View) receiver;
                D molocoViewBinder = (D) argument;
                return D.a(view3, molocoViewBinder);
            }
            case 25: {
                MolocoInitializationListener molocoInitializationListener = (MolocoInitializationListener) receiver;
                MolocoInitStatus molocoInitStatus = (MolocoInitStatus) argument;
                return com.moloco.sdk.internal.publisher.y.b(molocoInitializationListener, molocoInitStatus);
            }
            case 26:
                View view4 = (View) receiver;
                U$a$a viewRenderCallback = (U$a$a) argument;
                return U$a.a(view4, viewRenderCallback);
            case 27: {
                Lifecycle lifecycle = (Lifecycle) receiver;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c0 renderParams = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c0) argument;
                return U$b.a(lifecycle, renderParams);
            }
            case 28:
                String str6 = (String) receiver;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a adTemplate = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a) argument;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a.a(str6, adTemplate);
            default:
                // Every taskIndex below 0 or above 28 reaches this branch, which needs an Invoker
                // receiver and a String argument.
                Invoker invoker2 = (Invoker) receiver;
                String atfHtml = (String) argument;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.a(invoker2, atfHtml);
        }
    }
}
