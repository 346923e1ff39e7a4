/*
 * Starts one of two actions when a view is clicked, picked by which fragment the listener was
 * built with. For an AddonFragment it pops the navigation back stack through the fragment's
 * presenter. For a SubFragment it stores a SubPurchaseListener in the shared BillingState, builds
 * BillingFlowParams from the SkuDetails held in BillingState, and checks the client's capability
 * flags. It then fills a Bundle of buy-intent extras and submits a BuyCallable or SubsCallable
 * with a 5000 ms timeout. A zero response code opens ProxyBillingActivity with the returned
 * BUY_INTENT; every other outcome is passed as a response to the client's e() method.
 */
package app.addon.presenter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import billing.BillingState;

import billingcore.BillingFlowParams;
import billingcore.BillingResponse;
import billingcore.BillingResult;
import billingcore.BuyCallable;
import billingcore.SubsCallable;

import billinglog.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import net.qualenix.realneed.ui.addon.AddonFragment;
import net.qualenix.realneed.ui.subs.SubFragment;

import org.json.JSONException;
import org.json.JSONObject;

import purchases.SubPurchaseListener;

/**
 * One class serves two fragments: the constructor that is used fixes kind, and kind decides how
 * target is cast in onClick. The two must always match, so the fields are final and set only by
 * the typed constructors.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * 0 means target is an AddonFragment, 1 means a SubFragment; onClick sends any value other
     * than 0 to the SubFragment branch.
     */
    public final int kind;
    public final Object target;
    
    public PurchaseClickListener(final AddonFragment target) {
        this.kind = 0;
        this.target = target;
    }
    
    public PurchaseClickListener(final SubFragment target) {
        this.kind = 1;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        // Runs synchronously on the click thread; the subscription branch blocks on future.get for
        // up to 5000 ms before it returns.
        switch (this.kind) {
            case 0: {
                final AddonFragment addonFragment = (AddonFragment)this.target;
                Intrinsics.checkNotNullParameter(addonFragment, "this$0");
                // The presenter is read at click time, not at construction, so it only needs to be
                // set before the first click.
                final AddonPresenter presenter = addonFragment.presenter;
                if (presenter != null) {
                    presenter.getView().getNavController().popBackStack();
                    return;
                }
                // A null presenter ends in Kotlin's UninitializedPropertyAccessException; the
                // throw null after it is never reached and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            default: {
                final SubFragment subFragment = (SubFragment)this.target;
                Intrinsics.checkNotNullParameter(subFragment, "this$0");
                // requireActivity throws if the fragment is not attached to an activity, so
                // nothing below runs for a detached fragment.
                final Activity hostActivity = subFragment.requireActivity();
                // The listener in the shared BillingState is replaced on every click, before the
                // SKU is checked, so it is set even when no purchase is started.
                BillingState.listener = new SubPurchaseListener(subFragment);
                final SkuDetails skuDetails = BillingState.skuDetails;
                BillingFlowParams flowParams;
                // With no SkuDetails in BillingState, flowParams stays null and the click ends at
                // the break with no call to the client.
                if (skuDetails == null) {
                    flowParams = null;
                }
                else {
                    // Validate the selected SKUs before filling in the flow parameters
                    final ArrayList<SkuDetails> selected = new ArrayList<SkuDetails>();
                    selected.add(skuDetails);
                    if (selected.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    final int count = selected.size();
                    int next;
                    // Each entry must be non-null; one null SKU anywhere in the list throws before
                    // any parameters are built.
                    for (int index = 0; index < count; index = next) {
                        next = index + 1;
                        if (selected.get(index) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // The type and package checks run only for more than one SKU. Example: with
                    // d() values "subs" and "inapp" the first loop throws, but if either is
                    // "play_pass_subs" that pair is skipped.
                    if (selected.size() > 1) {
                        final SkuDetails first = selected.get(0);
                        final String firstType = first.d();
                        final int typeCount = selected.size();
                        for (int index = 0; index < typeCount; ++index) {
                            final SkuDetails other = selected.get(index);
                            if (!firstType.equals("play_pass_subs") && !other.d().equals("play_pass_subs")
                                    && !firstType.equals(other.d())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        // Uses the same play_pass_subs exemption as the type loop, but compares
                        // the e() values of each SKU with the first one's.
                        final String firstPackage = first.e();
                        final int packageCount = selected.size();
                        for (int index = 0; index < packageCount; ++index) {
                            final SkuDetails other = selected.get(index);
                            if (!firstType.equals("play_pass_subs") && !other.d().equals("play_pass_subs")
                                    && !firstPackage.equals(other.e())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    flowParams = new BillingFlowParams();
                    // a is true exactly when the first SKU's e() is non-empty; this alone makes
                    // hasExtraParams 1 below, since b, c and d are null, e is 0 and g is false.
                    flowParams.a = !selected.get(0).e().isEmpty();
                    flowParams.b = null;
                    flowParams.d = null;
                    flowParams.c = null;
                    flowParams.e = 0;
                    flowParams.f = selected;
                    flowParams.g = false;
                }
                if (flowParams != null) {
                    final BillingClient billingClient = BillingState.client;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    final BillingClientImpl billingClientImpl = (BillingClientImpl)billingClient;
                    // When a() is false, DISCONNECTED is reported through e() and nothing is built
                    // or submitted.
                    if (!billingClientImpl.a()) {
                        billingClientImpl.e(BillingResponse.DISCONNECTED);
                        return;
                    }
                    // Works on a copy of flowParams.f; only its first element supplies skuType and
                    // the package name, and it is the SKU passed to the callable.
                    final ArrayList<SkuDetails> skus = new ArrayList<SkuDetails>();
                    skus.addAll(flowParams.f);
                    final SkuDetails firstSku = skus.get(0);
                    final String skuType = firstSku.d();
                    // Only the first SKU's type is checked here; a "subs" purchase needs the h
                    // flag.
                    if (skuType.equals("subs") && !billingClientImpl.h) {
                        Log.warn("BillingClient", "Current client doesn't support subscriptions.");
                        billingClientImpl.e(BillingResponse.SUBSCRIPTIONS_NOT_SUPPORTED);
                        return;
                    }
                    // Example: a first SKU with a non-empty e() makes flowParams.a true, so
                    // hasExtraParams is 1 and a client with j false gets
                    // EXTRA_PARAMS_NOT_SUPPORTED.
                    final int hasExtraParams = (flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) ? 1 : 0;
                    if (hasExtraParams != 0 && !billingClientImpl.j) {
                        Log.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                        billingClientImpl.e(BillingResponse.EXTRA_PARAMS_NOT_SUPPORTED);
                        return;
                    }
                    // Unreachable with the single SKU added above, but it guards the multi-item
                    // path when flowParams.f holds more than one SKU.
                    if (skus.size() > 1 && !billingClientImpl.o) {
                        Log.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                        billingClientImpl.e(BillingResponse.MULTI_ITEM_NOT_SUPPORTED);
                        return;
                    }
                    // Joins each SkuDetails' string form with ", ", with no separator after the
                    // last. Two SKUs A and B give "A, B"; the text is used only in log messages.
                    String skuText = "";
                    for (int index = 0; index < skus.size(); ++index) {
                        final StringBuilder textBuilder = new StringBuilder();
                        textBuilder.append(skuText);
                        textBuilder.append(skus.get(index));
                        skuText = textBuilder.toString();
                        if (index < skus.size() - 1) {
                            final StringBuilder separatorBuilder = new StringBuilder();
                            separatorBuilder.append(skuText);
                            separatorBuilder.append(", ");
                            skuText = separatorBuilder.toString();
                        }
                    }
                    final StringBuilder intentMessage = new StringBuilder();
                    intentMessage.append("Constructing buy intent for ");
                    intentMessage.append(skuText);
                    intentMessage.append(", item type: ");
                    intentMessage.append(skuType);
                    Log.verbose("BillingClient", intentMessage.toString());
                    Future future;
                    // The j flag chooses the path: with it, the full extras Bundle goes to
                    // BuyCallable; without it, SubsCallable gets just the first SKU and its type.
                    if (billingClientImpl.j) {
                        final boolean pendingPurchasesSupported = billingClientImpl.k;
                        final boolean pendingPurchasesEnabled = billingClientImpl.p;
                        final String libraryVersion = billingClientImpl.b;
                        final Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        final int prorationMode = flowParams.e;
                        // Zero counts as unset, so prorationMode is written only for a non-zero
                        // mode, matching the e != 0 test in hasExtraParams.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            bundle.putString("obfuscatedProfileId", flowParams.d);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<String>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Both k and p must be true for the pending-purchases flag to be sent.
                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        // Each per-SKU list gets one entry for every SKU, even an empty one, so
                        // index i in every list refers to skus.get(i).
                        final ArrayList<String> skuDetailsTokens = new ArrayList<String>();
                        final ArrayList<String> offerIdTokens = new ArrayList<String>();
                        final ArrayList<String> offerIds = new ArrayList<String>();
                        final ArrayList<Integer> offerTypes = new ArrayList<Integer>();
                        final ArrayList<String> serializedDocIds = new ArrayList<String>();
                        int hasOfferIdToken = 0;
                        int hasOfferId = 0;
                        int hasOfferType = 0;
                        boolean hasSerializedDocId = false;
                        for (int size = skus.size(), i = 0; i < size; ++i) {
                            final SkuDetails current = skus.get(i);
                            // A token is added only when non-empty, so unlike the offer lists,
                            // skuDetailsTokens can be shorter than skus.
                            if (!current.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(current.b.optString("skuDetailsToken"));
                            }
                            // offer_id_token comes from parsing the string a, while the other
                            // offer values are read from b by key.
                            final String originalJson = current.a;
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            }
                            catch (JSONException e) {
                                // the token stays empty when the JSON can't be parsed
                            }
                            final String offerId = current.b.optString("offer_id");
                            final int offerType = current.b.optInt("offer_type");
                            final String serializedDocId = current.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            // Each flag is OR-ed over all SKUs. Example: offer ids "x" and "" set
                            // hasOfferId to 1, and SKU_OFFER_ID_LIST is sent as ["x", ""], keeping
                            // the empty entry in its slot.
                            hasOfferIdToken |= (TextUtils.isEmpty(offerIdToken) ? 0 : 1);
                            offerIds.add(offerId);
                            hasOfferId |= (TextUtils.isEmpty(offerId) ? 0 : 1);
                            offerTypes.add(offerType);
                            hasOfferType |= (offerType != 0 ? 1 : 0);
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIds.add(serializedDocId);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (hasOfferIdToken != 0) {
                            // Any non-empty offer id token needs the m flag; without it the
                            // purchase stops with OFFER_ID_TOKEN_NOT_SUPPORTED before anything is
                            // submitted.
                            if (!billingClientImpl.m) {
                                billingClientImpl.e(BillingResponse.OFFER_ID_TOKEN_NOT_SUPPORTED);
                                return;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId != 0) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType != 0) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocId) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        boolean hasPackageName;
                        // hasPackageName records whether skuPackageName was written; it later
                        // decides whether API version 15 can be chosen.
                        if (!TextUtils.isEmpty(firstSku.e())) {
                            bundle.putString("skuPackageName", firstSku.e());
                            hasPackageName = true;
                        }
                        else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // The first SKU travels to BuyCallable on its own, so only SKUs from index
                        // 1 onward go into additionalSkus and additionalSkuTypes, paired by
                        // position.
                        if (skus.size() > 1) {
                            final ArrayList<String> additionalSkus = new ArrayList<String>(skus.size() - 1);
                            final ArrayList<String> additionalSkuTypes = new ArrayList<String>(skus.size() - 1);
                            for (int j = 1; j < skus.size(); ++j) {
                                additionalSkus.add(skus.get(j).c());
                                additionalSkuTypes.add(skus.get(j).d());
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // PROXY_PACKAGE is read from the intent that started the host activity;
                        // when it is empty or missing, no proxy keys are written.
                        if (!TextUtils.isEmpty(hostActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            final String proxyPackage = hostActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                // The version is looked up through the package manager obtained
                                // from the client's e field.
                                bundle.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            }
                            catch (PackageManager.NameNotFoundException e) {
                                // A proxy package that is not installed still sends proxyPackage,
                                // with a fixed "package not found" string as its version.
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // API version of the buy intent request, depending on the client's capabilities
                        int apiVersion;
                        // First match wins. Example: n true but no package name, k true gives 9; n
                        // and k false with flowParams.g true gives 7; otherwise 6.
                        if (billingClientImpl.n && hasPackageName) {
                            apiVersion = 15;
                        }
                        else if (billingClientImpl.k) {
                            apiVersion = 9;
                        }
                        else if (flowParams.g) {
                            apiVersion = 7;
                        }
                        else {
                            apiVersion = 6;
                        }
                        // Both g() and the wait below use 5000 ms, so a stalled request ends in
                        // the TimeoutException catch rather than blocking the click indefinitely.
                        future = billingClientImpl.g(new BuyCallable(billingClientImpl, apiVersion, firstSku, skuType, flowParams, bundle), 5000L, null, billingClientImpl.c);
                    }
                    else {
                        future = billingClientImpl.g(new SubsCallable(billingClientImpl, firstSku, skuType), 5000L, null, billingClientImpl.c);
                    }
                    try {
                        final Bundle buyIntentBundle = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                        // The response code and debug message are read from the returned Bundle
                        // through the Log helpers under the "BillingClient" tag.
                        final int responseCode = Log.getResponseCode(buyIntentBundle, "BillingClient");
                        final String debugMessage = Log.getDebugMessage(buyIntentBundle, "BillingClient");
                        // Any code other than 0 is reported with its debug message. Example: code
                        // 7 logs "Unable to buy item, Error response code: 7" and passes a
                        // BillingResult with a = 7 to e().
                        if (responseCode != 0) {
                            final StringBuilder errorMessage = new StringBuilder(52);
                            errorMessage.append("Unable to buy item, Error response code: ");
                            errorMessage.append(responseCode);
                            Log.warn("BillingClient", errorMessage.toString());
                            final BillingResult billingResult = new BillingResult();
                            billingResult.a = responseCode;
                            billingResult.b = debugMessage;
                            billingClientImpl.e(billingResult);
                            return;
                        }
                        // The PendingIntent is not launched here; it is put into the extras of an
                        // explicit ProxyBillingActivity intent, which is started from the host
                        // activity.
                        final Intent intent = new Intent(hostActivity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT"));
                        hostActivity.startActivity(intent);
                    }
                    catch (TimeoutException | CancellationException e) {
                        final StringBuilder timeoutMessage = new StringBuilder();
                        timeoutMessage.append("Time out while launching billing flow: ; for sku: ");
                        timeoutMessage.append(skuText);
                        timeoutMessage.append("; try to reconnect");
                        Log.warn("BillingClient", timeoutMessage.toString());
                        billingClientImpl.e(BillingResponse.TIMEOUT);
                        return;
                    }
                    catch (Exception e) {
                        final StringBuilder exceptionMessage = new StringBuilder();
                        exceptionMessage.append("Exception while launching billing flow: ; for sku: ");
                        exceptionMessage.append(skuText);
                        exceptionMessage.append("; try to reconnect");
                        Log.warn("BillingClient", exceptionMessage.toString());
                        billingClientImpl.e(BillingResponse.DISCONNECTED);
                        return;
                    }
                    return;
                }
                // Reached only when flowParams was null, that is when BillingState held no
                // SkuDetails.
                break;
            }
        }
    }
}
