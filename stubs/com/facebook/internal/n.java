// Stand-in for the Facebook SDK's activity-result contract, obfuscated as com.facebook.internal.n (not served
// here): starts the given intent; the result is the pair (result code, data).
package com.facebook.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.contract.ActivityResultContract;

public final class n extends ActivityResultContract<Intent, Pair<Integer, Intent>> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Pair<Integer, Intent> parseResult(int resultCode, Intent intent) {
        return Pair.create(resultCode, intent);
    }
}
